/*
 * Turns the latest context message into the pinned context shown in the room, keeping the message
 * id with the pin. A null message, a context other than product or order, or an order with no
 * non-gift item yields the default pin. Two private overloads, chosen by the smart-cast context
 * type, map the fields for each type.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.feature.chat.room.models.RoomUiPinnedContext
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message

internal fun Message.ContextMessage?.mapToPinnedContext(): RoomUiPinnedContext {
    if (this == null) {
        return RoomUiPinnedContext.default()
    }

    return when (val context = this.context) {
        is Context.Product -> mapToPinnedContext(context, this.id)
        is Context.Order -> mapToPinnedContext(context, this.id)
        else -> RoomUiPinnedContext.default()
    }
}

private fun mapToPinnedContext(context: Context.Product, messageId: String): RoomUiPinnedContext.Product {
    return RoomUiPinnedContext.Product(
        messageId = messageId,
        name = context.name,
        priceWithCurrency = "${context.price} ${context.currency}",
        imageUrl = context.imageUrl.orEmpty(),
        productId = context.id
    )
}

private fun mapToPinnedContext(context: Context.Order, messageId: String): RoomUiPinnedContext {
    // The order pin is built from its first non-gift item, so an order whose items are all gifts,
    // or that has no items, falls back to the default pin.
    val product = context.addedItems.firstOrNull { !it.isGift } ?: return RoomUiPinnedContext.default()

    return RoomUiPinnedContext.Order(
        messageId = messageId,
        name = product.name,
        priceWithCurrency = product.priceWithCurrency.orEmpty(),
        imageUrl = product.imageUrl.orEmpty(),
        productId = product.id.toString(),
        orderId = context.orderId.toString(),
        items = context.addedItems.size,
        totalPrice = context.cartTotals.orEmpty()
    )
}
