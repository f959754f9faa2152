/*
 * Enumerates the six values a message's status field can hold, four of them named as errors.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

enum class MessageStatusBesidaDomain {
  SENDING,
  SENT,
  READ,
  ERROR,
  ERROR_CAPS_LOCK,
  ERROR_STOP_WORDS
}
