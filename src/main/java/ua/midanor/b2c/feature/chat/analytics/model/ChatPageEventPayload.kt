/*
 * Holds room and opponent ids, the entry source and an optional Context for a chat page event;
 * context may be null.
 */
package ua.midanor.b2c.feature.chat.analytics.model

import ua.midanor.b2c.feature.chat.room.domain.models.Context

data class ChatPageEventPayload(
    val roomId: String,
    val opponentId: String,
    val source: ChatPageEventSource,
    val context: Context?,
)
