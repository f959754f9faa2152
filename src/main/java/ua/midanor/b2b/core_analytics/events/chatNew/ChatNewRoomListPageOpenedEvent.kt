/*
 * Smallest chat event here, holding just companyId, token and packageType with no room-level data.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ChatNewRoomListPageOpenedEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseEvent
