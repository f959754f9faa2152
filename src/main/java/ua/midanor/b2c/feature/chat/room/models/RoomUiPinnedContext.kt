/*
 * Describes the product or order pinned to a room. The fields both kinds share are declared
 * abstract here, so callers can read them without checking the subtype. Order adds its own id,
 * item count and total price.
 */
package ua.midanor.b2c.feature.chat.room.models

sealed class RoomUiPinnedContext {
    abstract val messageId: String
    abstract val name: String
    abstract val priceWithCurrency: String
    abstract val imageUrl: String
    abstract val productId: String

    data class Product(
        override val messageId: String,
        override val name: String,
        override val priceWithCurrency: String,
        override val imageUrl: String,
        override val productId: String
    ) : RoomUiPinnedContext()

    data class Order(
        override val messageId: String,
        override val name: String,
        override val priceWithCurrency: String,
        override val imageUrl: String,
        override val productId: String,
        val orderId: String,
        val items: Int,
        val totalPrice: String
    ) : RoomUiPinnedContext()

    companion object {
        /**
         * Builds a Product with every field empty; each call makes a new instance, and data-class
         * equality makes all of them equal.
         */
        fun default(): RoomUiPinnedContext {
            return Product("", "", "", "", "")
        }
    }
}
