/*
 * Converts besida-layer messages, senders and statuses into the room's domain types field by
 * field. Message conversion picks the domain subtype that matches the besida subtype. Every kind
 * reuses the sender and status mappers below, and context messages also reuse the context mapper
 * from ContextMappers.
 */
package ua.midanor.b2c.feature.chat.room.domain.mappers

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus

/**
 * Only TextMessage carries the edit fields editTime, editTimestamp and isEditable. Notification
 * and context messages map just the shared fields plus their own body.
 */
internal fun MessageBesidaDomain.toDomain(): Message {
    return when (this) {
        is MessageBesidaDomain.TextMessageBesidaDomain ->
            Message.TextMessage(
                id = this.id,
                roomId = this.roomId,
                offlineId = this.offlineId,
                sender = this.sender.toDomain(),
                status = this.status.toDomain(),
                timestamp = this.timestamp,
                readableTime = this.readableTime,
                message = this.message,
                editTime = this.editTime,
                editTimestamp = this.editTimestamp,
                isEditable = this.isEditable
            )

        is MessageBesidaDomain.NotificationMessageBesidaDomain ->
            Message.NotificationMessage(
                id = this.id,
                roomId = this.roomId,
                offlineId = this.offlineId,
                sender = this.sender.toDomain(),
                status = this.status.toDomain(),
                timestamp = this.timestamp,
                readableTime = this.readableTime,
                message = this.message
            )

        is MessageBesidaDomain.ContextMessageBesidaDomain ->
            Message.ContextMessage(
                id = this.id,
                roomId = this.roomId,
                offlineId = this.offlineId,
                sender = this.sender.toDomain(),
                status = this.status.toDomain(),
                timestamp = this.timestamp,
                readableTime = this.readableTime,
                context = this.context.toDomain()
            )
    }
}

/**
 * The when has no else branch, so a new sender constant on the besida side stops compilation until
 * it is mapped here. The status mapper below works the same way.
 */
internal fun MessageSenderBesidaDomain.toDomain(): MessageSender {
    return when (this) {
        MessageSenderBesidaDomain.MY ->
            MessageSender.MY

        MessageSenderBesidaDomain.OPPONENT ->
            MessageSender.OPPONENT

        MessageSenderBesidaDomain.SYSTEM ->
            MessageSender.SYSTEM
    }
}

/**
 * Besides the four delivery states, two specific errors pass through unchanged: ERROR_CAPS_LOCK
 * and ERROR_STOP_WORDS stay distinct from plain ERROR.
 */
internal fun MessageStatusBesidaDomain.toDomain(): MessageStatus {
    return when (this) {
        MessageStatusBesidaDomain.SENDING     -> MessageStatus.SENDING
        MessageStatusBesidaDomain.ERROR       -> MessageStatus.ERROR
        MessageStatusBesidaDomain.READ        -> MessageStatus.READ
        MessageStatusBesidaDomain.SENT        -> MessageStatus.SENT

        MessageStatusBesidaDomain.ERROR_CAPS_LOCK -> MessageStatus.ERROR_CAPS_LOCK
        MessageStatusBesidaDomain.ERROR_STOP_WORDS -> MessageStatus.ERROR_STOP_WORDS
    }
}
