/*
 * Models a chat message as a closed set of three variants. Every variant shares an id, a room id,
 * an optional offline id, a sender, a status, a numeric timestamp and a preformatted time string.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.messages

/**
 * Because the class is sealed, a `when` over its subclasses needs no else branch. Adding a variant
 * therefore forces every exhaustive `when` to handle it.
 */
sealed class MessageBesidaDomain {

  abstract val id: String
  abstract val roomId: String
  abstract val offlineId: String?
  abstract val sender: MessageSenderBesidaDomain
  abstract val status: MessageStatusBesidaDomain
  abstract val timestamp: Long
  abstract val readableTime: String

  data class NotificationMessageBesidaDomain(
    override val id: String,
    override val roomId: String,
    override val offlineId: String?,
    override val sender: MessageSenderBesidaDomain,
    override val status: MessageStatusBesidaDomain,
    override val timestamp: Long,
    override val readableTime: String,
    val message: String?,
  ) : MessageBesidaDomain()

  /**
   * Only text messages carry edit fields and an isEditable flag. Both edit fields are nullable.
   */
  data class TextMessageBesidaDomain(
    override val id: String,
    override val roomId: String,
    override val offlineId: String?,
    override val sender: MessageSenderBesidaDomain,
    override val status: MessageStatusBesidaDomain,
    override val timestamp: Long,
    override val readableTime: String,
    val message: String?,
    val editTime: String?,
    val editTimestamp: Long?,
    val isEditable: Boolean,
  ) : MessageBesidaDomain()

  /**
   * Only this variant defaults offlineId to null, so callers may omit it.
   */
  data class ContextMessageBesidaDomain(
    override val id: String,
    override val roomId: String,
    override val offlineId: String? = null,
    override val sender: MessageSenderBesidaDomain,
    override val status: MessageStatusBesidaDomain,
    override val timestamp: Long,
    override val readableTime: String,
    val context: ContextBesidaDomain,
  ) : MessageBesidaDomain()
}
