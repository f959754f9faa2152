/*
 * Bundles companyId, token, packageType, roomId and clientId into read-only properties of one
 * BaseEvent.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ChatNewClientMessageReceivedEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val roomId: String,
    val clientId: String
) : BaseEvent
