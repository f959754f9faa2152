/*
 * Carries one order product as display-ready values, with price and quantity already formatted as
 * strings.
 */
package ua.midanor.b2c.component.chat.room.models

data class OrderProductRoomUi(
    val id: Long,
    val name: String,
    val priceWithCurrency: String?,
    val imageUrl: String,
    val quantity: Int,
    val measureUnit: String,
    val isGift: Boolean,
    val formattedQuantity: String,
)
