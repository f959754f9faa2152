/*
 * Defines the chat message model as a sealed hierarchy of three kinds, so a when over a Message
 * can cover every case without an else branch. All kinds share identity, room, sender, status and
 * time fields, and each adds its own payload.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

sealed class Message {
    abstract val id: String
    abstract val roomId: String
    /**
     * Only ContextMessage defaults this to null; the other kinds must pass it explicitly.
     */
    abstract val offlineId: String?
    abstract val sender: MessageSender
    abstract val status: MessageStatus
    abstract val timestamp: Long
    abstract val readableTime: String

    data class ContextMessage(
        override val id: String,
        override val roomId: String,
        override val offlineId: String? = null,
        override val sender: MessageSender,
        override val status: MessageStatus,
        override val timestamp: Long,
        override val readableTime: String,

        val context: Context,
    ) : Message()

    /**
     * Only this kind carries edit fields and an editability flag.
     */
    data class TextMessage(
        override val id: String,
        override val roomId: String,
        override val offlineId: String?,
        override val sender: MessageSender,
        override val status: MessageStatus,
        override val timestamp: Long,
        override val readableTime: String,

        val message: String?,
        val editTime: String?,
        val editTimestamp: Long?,
        val isEditable: Boolean,
    ) : Message()

    data class NotificationMessage(
        override val id: String,
        override val roomId: String,
        override val offlineId: String?,
        override val sender: MessageSender,
        override val status: MessageStatus,
        override val timestamp: Long,
        override val readableTime: String,

        val message: String?,
    ) : Message()
}
