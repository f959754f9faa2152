/*
 * Builds the room's initial context card from an optional domain context. A product shows its
 * name, image and joined price. An order shows its first non-gift item's image, its id and its
 * cart total. Null or any other context falls back to the default.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.feature.chat.room.domain.models.Context

internal fun Context?.mapToInitialContext(): RoomInitialContext {
    return when (this) {
        is Context.Product -> {
            RoomInitialContext.Product(
                firsProductName = this.name,
                imageUrl = this.imageUrl.orEmpty(),
                priceWithCurrency = "${this.price} ${this.currency}"
            )
        }
        is Context.Order -> {
            // If the list is empty or every item is a gift, product is null and the image becomes
            // an empty string.
            val product = this.addedItems.firstOrNull { !it.isGift }
            RoomInitialContext.Order(
                imageUrl = product?.imageUrl.orEmpty(),
                orderId = this.orderId.toString(),
                priceWithCurrency = this.cartTotals ?: "0"
            )
        }
        else -> RoomInitialContext.default()
    }
}
