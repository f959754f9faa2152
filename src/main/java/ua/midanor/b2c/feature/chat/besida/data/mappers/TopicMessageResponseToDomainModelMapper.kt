/*
 * Converts a topic message response into a text-message domain model for the given user. The send
 * and edit dates go through BesidaRoomDateFormatter for both a numeric timestamp and a readable
 * time. The sender comes from MessageSenderMapper, while userId is used only to decide whether the
 * message is still editable.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.core.utils.platform.time.IClock
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain

class TopicMessageResponseToDomainModelMapper(
    private val besidaRoomDateFormatter: BesidaRoomDateFormatter,
    private val messageSenderMapper: MessageSenderMapper,
) {
    operator fun invoke(input: TopicMessageResponse, userId: String): MessageBesidaDomain {
        // A missing send date is still parsed, as an empty string, so the timestamp always comes
        // from parseDate rather than being null.
        val sentOffsetTime = besidaRoomDateFormatter.parseDate(input.dateSent.orEmpty())
        // When there is no edit date, editTime and editTimestamp are both null.
        val editOffsetTime = input.editDate?.let {
            besidaRoomDateFormatter.parseDate(it)
        }
        // Status is fixed to SENT, and a null fromUserId falls back to OPPONENT. The edit window
        // compares the clock against sent time plus 3_600_000: a message sent at 1_000_000 stays
        // editable while the clock reads below 4_600_000.
        return MessageBesidaDomain.TextMessageBesidaDomain(
            id = input.id.toString(),
            roomId = input.roomId,
            offlineId = input.temporaryId,
            sender = input.fromUserId?.let { messageSenderMapper.invoke(it) } ?: MessageSenderBesidaDomain.OPPONENT,
            status = MessageStatusBesidaDomain.SENT,
            timestamp = sentOffsetTime,
            readableTime = besidaRoomDateFormatter.formatMessageTime(sentOffsetTime),
            message = input.body,
            editTime = editOffsetTime?.let { besidaRoomDateFormatter.formatMessageTime(it) },
            editTimestamp = editOffsetTime,
            // own messages stay editable for one hour after sending
            isEditable = input.fromUserId == userId && IClock.instance.timestamp < (sentOffsetTime + 3_600_000L),
        )
    }
}
