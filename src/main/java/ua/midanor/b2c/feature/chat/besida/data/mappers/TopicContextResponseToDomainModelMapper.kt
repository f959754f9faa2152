/*
 * Builds a context message domain model from a topic context response. The send date is parsed
 * once and reused, the context type is resolved with MediaLinkTransformer, and the status is
 * always SENT.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageSenderBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain

class TopicContextResponseToDomainModelMapper(
    private val besidaRoomDateFormatter: BesidaRoomDateFormatter,
    private val mediaLinkTransformer: MediaLinkTransformer
) {

    operator fun invoke(
        input: TopicContextResponse,
        userId: String,
    ): MessageBesidaDomain {
        // Parsing once means that timestamp and readableTime both come from the same parsed value,
        // so the two cannot disagree.
        val date = besidaRoomDateFormatter.parseDate(input.dateSent)
        return MessageBesidaDomain.ContextMessageBesidaDomain(
            id = input.id.toString(),
            roomId = input.roomId,
            offlineId = input.temporaryId,
            context = input.getContextType(mediaLinkTransformer),
            sender = if (userId == input.fromUserId) {
                // Unlike MessageSenderMapper, only an exact match between userId and fromUserId
                // yields MY, and no role or cached user list is consulted.
                MessageSenderBesidaDomain.MY
            } else {
                MessageSenderBesidaDomain.OPPONENT
            },
            status = MessageStatusBesidaDomain.SENT,
            timestamp = date,
            readableTime = besidaRoomDateFormatter.formatMessageTime(date)
        )
    }
}
