package ua.midanor.b2c.feature.chat.common.data.mapper

import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.LastMessageBesidaProperties
import ua.midanor.b2c.feature.chat.common.domain.model.CompanyContextContent
import ua.midanor.b2c.feature.chat.common.domain.model.LastMessage
import ua.midanor.b2c.feature.chat.common.domain.model.LastMessageProperties
import ua.midanor.b2c.feature.chat.common.domain.model.OrderContextContent
import ua.midanor.b2c.feature.chat.common.domain.model.ProductContextContent
import ua.midanor.b2c.feature.chat.room.domain.models.ChatOrderProduct

class LastMessageMapper(
    private val messageDateFormatter: MessageDateFormatter,
    private val messageDateInMillisFormatter: MessageDateInMillisFormatter
) {
    /**
     * Text messages keep their body, with null turned into an empty string; media and unknown-type
     * messages carry only the formatted time properties.
     */
    operator fun invoke(input: LastMessageBesidaDomain): LastMessage {
        return when (input) {
            is LastMessageBesidaDomain.TextMessage -> LastMessage.TextMessage(
                properties = input.properties.toDomain(),
                body = input.body.orEmpty()
            )
            is LastMessageBesidaDomain.MediaMessage -> LastMessage.MediaMessage(
                properties = input.properties.toDomain()
            )
            is LastMessageBesidaDomain.UnknownTypeMessage -> LastMessage.UnknownTypeMessage(
                properties = input.properties.toDomain()
            )
            is LastMessageBesidaDomain.ContextMessage -> input.toDomainContext()
        }
    }

    /**
     * The same sentAt string is parsed twice, once into display text and once into epoch
     * milliseconds, so the label and the millisecond value always come from one timestamp.
     */
    private fun LastMessageBesidaProperties.toDomain(): LastMessageProperties {
        return LastMessageProperties(
            date = messageDateFormatter(sentAt),
            dateInMillis = messageDateInMillisFormatter(sentAt),
        )
    }

    /**
     * Covers all four context kinds; Opinion keeps only its properties, while the other three also
     * copy their content payload.
     */
    private fun LastMessageBesidaDomain.ContextMessage.toDomainContext(): LastMessage.ContextMessage {
        return when (this) {
            is LastMessageBesidaDomain.ContextMessage.Product -> LastMessage.ContextMessage.Product(
                properties = properties.toDomain(),
                content = with(content) {
                    // Product fields are copied unchanged, with price and currency kept as
                    // separate values.
                    ProductContextContent(
                        id = id,
                        name = name,
                        price = price,
                        currency = currency,
                        imageUrl = imageUrl
                    )
                }
            )
            is LastMessageBesidaDomain.ContextMessage.Opinion -> LastMessage.ContextMessage.Opinion(
                properties = properties.toDomain()
            )
            is LastMessageBesidaDomain.ContextMessage.Order -> LastMessage.ContextMessage.Order(
                properties = properties.toDomain(),
                content = with(content) {
                    // Totals, order id and status pass through as they are; each added item is
                    // rebuilt as a ChatOrderProduct in the same order, so an empty item list
                    // yields an empty list.
                    OrderContextContent(
                        cartTotals = cartTotals,
                        orderId = orderId,
                        statusId = statusId,
                        addedItems = addedItems.map { item ->
                            ChatOrderProduct(
                                id = item.id,
                                name = item.name,
                                priceWithCurrency = item.priceWithCurrency,
                                imageUrl = item.imageUrl,
                                quantity = item.quantity,
                                measureUnit = item.measureUnit,
                                isGift = item.isGift,
                            )
                        }
                    )
                }
            )
            is LastMessageBesidaDomain.ContextMessage.Company -> LastMessage.ContextMessage.Company(
                properties = properties.toDomain(),
                content = with(content) {
                    // The company's description becomes the name shown for it; only id and
                    // description are carried over.
                    CompanyContextContent(
                        id = id,
                        name = description
                    )
                }
            )
        }
    }
}
