package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.core.utils.platform.time.IClock
import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageKind
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.ResponseContextModel
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain

class MessageDtoToDomainModelMapper(
    private val besidaRoomDateFormatter: BesidaRoomDateFormatter,
    private val mediaLinkTransformer: MediaLinkTransformer,
    private val messageSenderMapper: MessageSenderMapper,
) {

    /**
     * Parses the dates and resolves the sender once, before branching, so every kind uses the same
     * values. Status is always SENT here.
     */
    fun invoke(message: MessageModel, userId: String): MessageBesidaDomain {
        val date = besidaRoomDateFormatter.parseDate(message.date)
        val editDate: Long? =
            message.editDate?.let { besidaRoomDateFormatter.parseDate(it) }
        val messageSender = messageSenderMapper.invoke(message.fromUserId)

        //Пока сообщение не старше часа - сччитаем просмотренным
        val showedUntil = date + 60 * 60 * 1000

        // There is no else branch, so a new MessageKind will not compile until it gets a branch
        // here.
        return when (message.type) {
            MessageKind.MESSAGE -> {
                MessageBesidaDomain.TextMessageBesidaDomain(
                    id = message.id,
                    roomID = message.roomId,
                    content = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    date = date,
                    dateStringRepresentation = besidaRoomDateFormatter.formatMessageTime(date),
                    message.body,
                    editDateStringRepresentation = editDate?.let {
                        besidaRoomDateFormatter.formatMessageTime(
                            it
                        )
                    },
                    editDate = editDate,
                    showed = message.fromUserId == userId && IClock.Companion.instance.timestamp < showedUntil
                )
            }

            MessageKind.NOTIFICATION -> {
                MessageBesidaDomain.NotificationMessageBesidaDomain(
                    id = message.id,
                    roomID = message.roomId,
                    content = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    date = date,
                    dateStringRepresentation = besidaRoomDateFormatter.formatMessageTime(date),
                    message.body,
                )
            }

            MessageKind.CONTEXT -> {
                MessageBesidaDomain.ContextMessageBesidaDomain(
                    id = message.id,
                    roomID = message.roomId,
                    content = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    date = date,
                    dateStringRepresentation = besidaRoomDateFormatter.formatMessageTime(date),
                    contextMessageType = (message as ResponseContextModel).getContextType(
                        mediaLinkTransformer
                    )
                )
            }
        }
    }
}
