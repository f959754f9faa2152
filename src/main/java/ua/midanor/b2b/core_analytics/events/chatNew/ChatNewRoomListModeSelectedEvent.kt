/*
 * Carries only company, token and package type with a ChatMode filter value, and includes no room
 * or client identifiers.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatMode

class ChatNewRoomListModeSelectedEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val filterMode: ChatMode
) : BaseEvent
