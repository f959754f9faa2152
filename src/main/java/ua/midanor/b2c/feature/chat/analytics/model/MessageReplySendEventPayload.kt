/*
 * Holds the room and opponent ids that a reply-send event reports; equal ids make equal values.
 */
package ua.midanor.b2c.feature.chat.analytics.model

data class MessageReplySendEventPayload(
    val roomId: String,
    val opponentId: String,
)
