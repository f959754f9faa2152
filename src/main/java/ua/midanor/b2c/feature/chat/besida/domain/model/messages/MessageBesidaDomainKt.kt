/*
 * Returns a copy of any message with only its status replaced, using each variant's data-class
 * copy through an exhaustive when.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

fun MessageBesidaDomain.updateStatus(status: MessageStatusBesidaDomain): MessageBesidaDomain {
  return when (this) {
    is MessageBesidaDomain.NotificationMessageBesidaDomain -> copy(status = status)
    is MessageBesidaDomain.TextMessageBesidaDomain -> copy(status = status)
    is MessageBesidaDomain.ContextMessageBesidaDomain -> copy(status = status)
  }
}
