/*
 * Defines the chat room events a topic can describe; every variant carries the id of the room it
 * belongs to.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

sealed class Topic {
    abstract val roomId: String

    /**
     * Points at one message by its id, along with its sender.
     */
    data class MarkRead(
        override val roomId: String,
        val sender: MessageSender,
        val messageId: String,
    ) : Topic()

    data class Typing(
        override val roomId: String,
        val sender: MessageSender,
    ) : Topic()

    data class BanByPhone(
        override val roomId: String,
    ) : Topic()

    data class RoomStatusChanged(
        override val roomId: String,
    ) : Topic()
}
