/*
 * Holds one product line of an order context decoded from JSON with kotlinx.serialization, mapping
 * keys such as productId and priceText onto shorter property names.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without measureUnit or isGift still decodes, with an empty unit and false.
 */
@Serializable
data class OrderContextProductResponseModel(
    @SerialName("productId")
    val id: Long,
    @SerialName("productName")
    val name: String,
    @SerialName("priceText")
    val price: String?,
    @SerialName("priceCurrencyText")
    val currency: String?,
    @SerialName("imageUrl")
    val imageUrl: String?,
    @SerialName("quantity")
    val quantity: Int,
    @SerialName("measureUnit")
    val measureUnit: String = "",
    @SerialName("isGift")
    val isGift: Boolean = false,
)
