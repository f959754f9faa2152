/*
 * Holds the room id and company id that a first-message-sent event reports.
 */
package ua.midanor.b2c.feature.chat.analytics.model

data class FirstMessageSendEventPayload(
    val roomId: String,
    val companyId: String,
)
