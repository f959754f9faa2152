/*
 * Stores companyId, token, packageType, roomId and clientId, unchecked, as constructor vals of a
 * BaseEvent.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ChatNewMessageReplySendEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val roomId: String,
    val clientId: String
) : BaseEvent
