/*
 * Converts chat messages from the network into domain messages. invoke parses the message dates
 * and resolves the sender. It then picks a text, notification or context domain message by message
 * kind, marks each one SENT and leaves its offline id null. Context messages go to extension
 * functions that dispatch on the context kind to one builder per kind. A builder returns Unknown,
 * with a message, when its required fields are missing. Request and response context models share
 * the company, product, opinion and file builders through ContextModel, but each has its own order
 * builder because their order fields differ.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers

import ua.midanor.b2c.core.utils.platform.time.IClock
import ua.midanor.b2c.feature.chat.besida.data.MediaLinkTransformer
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageKind
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.ResponseContextModel
import ua.midanor.b2c.feature.chat.besida.domain.BesidaRoomDateFormatter
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.MessageStatusBesidaDomain
import ua.midanor.b2c.core.utils.common.ext.takeIfNotBlank
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextKind
import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.RequestContextModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.ContextBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.OrderProductBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.mappers.formatContextPrice

class MessageDtoToDomainModelMapper(
    private val besidaRoomDateFormatter: BesidaRoomDateFormatter,
    private val mediaLinkTransformer: MediaLinkTransformer,
    private val messageSenderMapper: MessageSenderMapper,
) {

    /**
     * userId is compared with the sender id to decide whether a text message may be edited.
     */
    operator fun invoke(message: MessageModel, userId: String): MessageBesidaDomain {
        // The edit date is parsed with the same formatter and stays null when the message was
        // never edited.
        val date = besidaRoomDateFormatter.parseDate(message.date)
        val editDate: Long? =
            message.editDate?.let { besidaRoomDateFormatter.parseDate(it) }
        // Resolved from the raw sender id.
        val messageSender = messageSenderMapper.invoke(message.fromUserId)

        //Пока сообщение не старше часа - сччитаем просмотренным
        val showedUntil = date + 60 * 60 * 1000

        // The match has no else branch, so each MessageKind must be handled here.
        return when (message.type) {
            MessageKind.MESSAGE -> {
                // isEditable requires the current user to be the sender and IClock's timestamp to
                // be below showedUntil, which is the date plus 3,600,000 ms. Example: a message
                // dated 1,000,000 stays editable by its sender while the clock reads less than
                // 4,600,000.
                MessageBesidaDomain.TextMessageBesidaDomain(
                    id = message.id,
                    roomId = message.roomId,
                    offlineId = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    timestamp = date,
                    readableTime = besidaRoomDateFormatter.formatMessageTime(date),
                    message = message.body,
                    editTime = editDate?.let {
                        // The edit time uses the same formatting as the send time.
                        besidaRoomDateFormatter.formatMessageTime(
                            it
                        )
                    },
                    editTimestamp = editDate,
                    isEditable = message.fromUserId == userId && IClock.Companion.instance.timestamp < showedUntil
                )
            }

            // Notifications carry only the body text, with no edit fields.
            MessageKind.NOTIFICATION -> {
                MessageBesidaDomain.NotificationMessageBesidaDomain(
                    id = message.id,
                    roomId = message.roomId,
                    offlineId = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    timestamp = date,
                    readableTime = besidaRoomDateFormatter.formatMessageTime(date),
                    message = message.body,
                )
            }

            // A CONTEXT message must arrive as a ResponseContextModel, since it is cast to that
            // type; any other subtype would throw a ClassCastException here.
            MessageKind.CONTEXT -> {
                MessageBesidaDomain.ContextMessageBesidaDomain(
                    id = message.id,
                    roomId = message.roomId,
                    offlineId = null,
                    sender = messageSender,
                    status = MessageStatusBesidaDomain.SENT,
                    timestamp = date,
                    readableTime = besidaRoomDateFormatter.formatMessageTime(date),
                    context = (message as ResponseContextModel).getContextType(
                        mediaLinkTransformer
                    )
                )
            }
        }
    }
}

/**
 * Picks a builder by context kind. Any kind not listed falls to Unknown.
 */
fun ResponseContextModel.getContextType(mediaLinkTransformer: MediaLinkTransformer): ContextBesidaDomain {
    return when (contextItemType) {
        ContextKind.COMPANY -> mapCompanyContext()
        ContextKind.PRODUCT -> mapProductContext()
        ContextKind.OPINION -> mapOpinionContext()
        ContextKind.ORDER -> mapOrderContext()
        ContextKind.FILE -> mapFileContext(mediaLinkTransformer)
        else -> ContextBesidaDomain.Unknown("Unknown context type")
    }
}

/**
 * Same dispatch as the response version, but ORDER uses the request-specific order builder.
 */
fun RequestContextModel.getContextType(mediaLinkTransformer: MediaLinkTransformer): ContextBesidaDomain {
    return when (contextItemType) {
        ContextKind.COMPANY -> mapCompanyContext()
        ContextKind.PRODUCT -> mapProductContext()
        ContextKind.OPINION -> mapOpinionContext()
        ContextKind.ORDER -> mapOrderContext()
        ContextKind.FILE -> mapFileContext(mediaLinkTransformer)
        else -> ContextBesidaDomain.Unknown("Unknown context type")
    }
}

/**
 * Both id and description must be non-null and non-empty. For example, an id of "" with a valid
 * description still yields Unknown.
 */
fun ContextModel.mapCompanyContext(): ContextBesidaDomain {
    val description = contextDescription
    val id = contextItemId
    return if (id.isNullOrEmpty() || description.isNullOrEmpty())
        ContextBesidaDomain.Unknown(message = "Error parsing Company context")
    else
        ContextBesidaDomain.Company(id, description)
}

/**
 * Only id and description are checked. Price, currency and image URL are passed to Product
 * unchecked.
 */
fun ContextModel.mapProductContext(): ContextBesidaDomain {
    val description = contextDescription
    val id = contextItemId
    return if (id.isNullOrEmpty() || description.isNullOrEmpty())
        ContextBesidaDomain.Unknown(message = "Error parsing Product context")
    else
        ContextBesidaDomain.Product(id, description, contextItemPrice, contextItemCurrency, contextItemImageUrl)
}

/**
 * Opinion is a single constant, so no fields of the model are read.
 */
fun ContextModel.mapOpinionContext(): ContextBesidaDomain {
    return ContextBesidaDomain.Opinion
}

/**
 * A null contextData yields Unknown. Otherwise each added item becomes an order product whose
 * price string combines rawPrice and currencyCode through formatContextPrice.
 */
fun RequestContextModel.mapOrderContext(): ContextBesidaDomain {
    return contextData?.let { context ->
        val addedProducts = context.addedItems.map { item ->
            OrderProductBesidaDomain(
                id = item.id,
                name = item.name,
                priceWithCurrency = item.rawPrice.formatContextPrice(item.currencyCode),
                imageUrl = item.imageUrl,
                quantity = item.quantity,
                measureUnit = item.measureUnit,
                isGift = item.isGift
            )
        }

        // The cart total is formatted the same way, from cartTotalPrice and its currency code.
        ContextBesidaDomain.Order(
            cartTotals = context.cartTotalPrice.formatContextPrice(context.cartTotalPriceCurrencyCode),
            orderId = context.orderId,
            statusId = context.statusId,
            addedItems = addedProducts,
        )
    } ?: ContextBesidaDomain.Unknown(message = "Error parsing Order context")
}

/**
 * Same shape as the request version, but item prices come from price and currency, and the total
 * from the text fields.
 */
fun ResponseContextModel.mapOrderContext(): ContextBesidaDomain {
    return contextData?.let { context ->
        val addedProducts = context.addedItems.map { item ->
            OrderProductBesidaDomain(
                id = item.id,
                name = item.name,
                priceWithCurrency = item.price.formatContextPrice(item.currency),
                imageUrl = item.imageUrl,
                quantity = item.quantity,
                measureUnit = item.measureUnit,
                isGift = item.isGift
            )
        }

        ContextBesidaDomain.Order(
            cartTotals = context.cartTotalPriceText.formatContextPrice(context.cartTotalPriceCurrencyText),
            orderId = context.orderId,
            statusId = context.statusId,
            addedItems = addedProducts,
        )
    } ?: ContextBesidaDomain.Unknown(message = "Error parsing Order context")
}

/**
 * A null uid, or one that takeIfNotBlank turns to null, yields Unknown. Otherwise Media holds the
 * uid and the link that mediaLinkTransformer builds from it.
 */
fun ContextModel.mapFileContext(mediaLinkTransformer: MediaLinkTransformer): ContextBesidaDomain {
    return contextItemUid
        ?.takeIfNotBlank()
        ?.let { uid ->
            ContextBesidaDomain.Media(uid, mediaLinkTransformer(uid))
        }
        ?: ContextBesidaDomain.Unknown(message = "Error parsing File context")
}
