/*
 * Copies any message kind with only its status changed; the exhaustive when needs one branch per
 * subclass.
 */
package ua.midanor.b2c.feature.chat.room.domain.models

fun Message.updateStatus(status: MessageStatus): Message {
    return when (this) {
        is Message.TextMessage -> copy(status = status)
        is Message.NotificationMessage -> copy(status = status)
        is Message.ContextMessage -> copy(status = status)
    }
}
