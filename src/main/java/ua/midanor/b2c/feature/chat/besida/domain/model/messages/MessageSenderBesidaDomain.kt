/*
 * Enumerates the three values a message's sender field can hold.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

enum class MessageSenderBesidaDomain {
    MY,
    OPPONENT,
    SYSTEM
}
