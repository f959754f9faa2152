/*
 * Models room-scoped chat topic events as a closed set of value types, so a when over
 * TopicBesidaDomain covers all four cases without an else branch.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.topics

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain

sealed class TopicBesidaDomain {

  /**
   * Every case must supply this, so code can read an event's room without first checking which
   * case it is.
   */
  abstract val roomId: String

  data class Typing(
    override val roomId: String,
    val sender: MessageSenderBesidaDomain
  ) : TopicBesidaDomain()

  data class RoomStatusChanged(
    override val roomId: String
  ) : TopicBesidaDomain()

  data class MarkRead(
    override val roomId: String,
    val sender: MessageSenderBesidaDomain,
    val messageId: Int
  ) : TopicBesidaDomain()

  data class BanByPhone(
    override val roomId: String
  ) : TopicBesidaDomain()
}
