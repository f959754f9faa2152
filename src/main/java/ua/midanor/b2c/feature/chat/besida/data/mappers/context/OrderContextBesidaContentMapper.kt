/*
 * Turns an order context model into display-ready order content, branching on its runtime subtype.
 * Request models carry raw prices and currency codes, which are turned into currency literals
 * here. Response models already carry price and currency text. Both paths build "amount currency"
 * strings for the cart total and for each item.
 */
package ua.midanor.b2c.feature.chat.besida.data.mappers.context

import ua.midanor.b2c.feature.chat.besida.data.network.models.ContextModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.RequestContextModel
import ua.midanor.b2c.feature.chat.besida.data.network.models.ResponseContextModel
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.OrderContextBesidaContent
import ua.midanor.b2c.feature.chat.besida.domain.model.messages.OrderProductBesidaDomain
import ua.midanor.b2c.feature.chat.room.domain.mappers.toCurrencyLiteral

class OrderContextBesidaContentMapper {

    operator fun invoke(input: ContextModel): OrderContextBesidaContent {
        // Any subtype other than the two order models throws IllegalArgumentException.
        return when (input) {
            is RequestContextModel -> mapToBesidaContext(input)
            is ResponseContextModel -> mapToBesidaContext(input)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Request path: missing contextData throws. Otherwise the prices are numbers paired with
     * currency codes that need converting.
     */
    private fun mapToBesidaContext(input: RequestContextModel): OrderContextBesidaContent {
        val contextData = input.contextData ?: throw IllegalArgumentException()
        val cartTotalPriceCurrency = contextData.cartTotalPriceCurrencyCode?.toCurrencyLiteral()
        // The amount and the literal are joined with one space. For example, a total of 250.0 and
        // a code whose literal is X give "250.0 X".
        val cartTotalPrice = "${contextData.cartTotalPrice} $cartTotalPriceCurrency"
        return OrderContextBesidaContent(
            cartTotals = cartTotalPrice,
            orderId = contextData.orderId.toString(),
            statusId = contextData.statusId,
            addedItems = contextData.addedItems.map { item ->
                val itemCurrency = item.currencyCode?.toCurrencyLiteral()
                // Each item uses its own currency code, not the cart's, so items in different
                // currencies keep their own labels.
                OrderProductBesidaDomain(
                    id = item.id,
                    name = item.name,
                    priceWithCurrency = "${item.rawPrice} $itemCurrency",
                    imageUrl = item.imageUrl,
                    quantity = item.quantity,
                    measureUnit = item.measureUnit,
                    isGift = item.isGift,
                )
            },
        )
    }

    /**
     * Response path: the server already supplies price and currency text, so the strings are only
     * joined and no code conversion happens.
     */
    private fun mapToBesidaContext(input: ResponseContextModel): OrderContextBesidaContent {
        val contextData = input.contextData ?: throw IllegalArgumentException()

        // The cart total is the total text and the currency text joined by a single space,
        // matching the format of the request path.
        return OrderContextBesidaContent(
            cartTotals = "${contextData.cartTotalPriceText} ${contextData.cartTotalPriceCurrencyText}",
            orderId = contextData.orderId.toString(),
            statusId = contextData.statusId,
            addedItems = contextData.addedItems.map { item ->
                OrderProductBesidaDomain(
                    id = item.id,
                    name = item.name,
                    priceWithCurrency = "${item.price} ${item.currency}",
                    imageUrl = item.imageUrl,
                    quantity = item.quantity,
                    measureUnit = item.measureUnit,
                    isGift = item.isGift,
                )
            },
        )
    }
}
