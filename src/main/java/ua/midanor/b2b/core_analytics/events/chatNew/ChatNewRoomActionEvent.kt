/*
 * Records company, token, package type and room identifiers plus a ChatRoomAction value, and
 * carries no clientId, unlike most chat events here.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatRoomAction

class ChatNewRoomActionEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val roomId: String,
    val action: ChatRoomAction
) : BaseEvent
