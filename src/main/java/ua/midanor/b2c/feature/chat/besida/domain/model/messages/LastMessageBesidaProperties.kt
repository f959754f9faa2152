package ua.midanor.b2c.feature.chat.besida.domain.model.messages

/**
 * Common part of a room's last message: the raw date_sent string.
 */
data class LastMessageBesidaProperties(
    val sentAt: String,
)
