/*
 * Converts a topic notification response into a notification-message domain model. The sender is
 * resolved by comparing the response's author with the current userId, and there are no edit
 * fields.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain

class TopicNotificationResponseToDomainModelMapper(
    private val besidaRoomDateFormatter: BesidaRoomDateFormatter,
) {
    operator fun invoke(input: TopicNotificationResponse, userId: String): MessageBesidaDomain {
        // The parsed send time feeds both timestamp and readableTime, so the two always describe
        // the same moment.
        val creationDateStamp = besidaRoomDateFormatter.parseDate(input.dateSent)
        // Only an exact id match yields MY, and every other case becomes OPPONENT. Status is fixed
        // to SENT.
        return MessageBesidaDomain.NotificationMessageBesidaDomain(
            id = input.id.toString(),
            roomId = input.roomId,
            offlineId = input.temporaryId,
            sender = if (userId == input.fromUserId) MessageSenderBesidaDomain.MY else MessageSenderBesidaDomain.OPPONENT,
            status = MessageStatusBesidaDomain.SENT,
            timestamp = creationDateStamp,
            readableTime = besidaRoomDateFormatter.formatMessageTime(creationDateStamp),
            message = input.body,
        )
    }
}
