/*
 * Builds the network request model for sending an order context from the domain SendOrder. It
 * copies fields one to one, and each added item becomes a product request model.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.context

import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextProductRequestModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.OrderContextRequestModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.ContextBesidaDomain

class OrderContextToContextDataMapper {

    /**
     * Only the prices change type, via toFloat, with absent prices kept as null. Ids, codes,
     * quantities and units pass through unchanged, and map keeps the item order.
     */
    operator fun invoke(input: ContextBesidaDomain.SendOrder): OrderContextRequestModel {
        return OrderContextRequestModel(
            cartTotalPrice = input.cartTotalPrice?.toFloat(),
            cartTotalPriceCurrencyCode = input.cartTotalCurrencyCode,
            orderId = input.orderId,
            statusId = input.statusId,
            addedItems = input.addedItems.map { item ->
                OrderContextProductRequestModel(
                    id = item.id,
                    name = item.name,
                    rawPrice = item.rawPrice?.toFloat(),
                    currencyCode = item.currencyCode,
                    imageUrl = item.imageUrl,
                    quantity = item.quantity,
                    measureUnit = item.measureUnit,
                    isGift = item.isGift,
                )
            },
        )
    }
}
