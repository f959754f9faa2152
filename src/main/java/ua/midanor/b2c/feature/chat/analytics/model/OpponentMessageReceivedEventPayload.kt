/*
 * Holds the room and opponent ids that an opponent-message-received event reports.
 */
package ua.midanor.b2c.feature.chat.analytics.model

data class OpponentMessageReceivedEventPayload(
    val roomId: String,
    val opponentId: String,
)
