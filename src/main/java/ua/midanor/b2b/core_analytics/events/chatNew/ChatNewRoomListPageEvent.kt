/*
 * Matches the mode-selected event field for field (company, token, package type and ChatMode), so
 * only its class distinguishes it.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatMode

class ChatNewRoomListPageEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val filterMode: ChatMode
) : BaseEvent
