/*
 * Serializable shape of one order product in a network request, renaming id, name and currencyCode
 * to the JSON keys productId, productName and priceCurrencyCode.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, missing measureUnit or isGift keys take their defaults.
 */
@Serializable
data class OrderContextProductRequestModel(
    @SerialName("productId")
    val id: Long,
    @SerialName("productName")
    val name: String,
    val rawPrice: Float?,
    @SerialName("priceCurrencyCode")
    val currencyCode: String?,
    val imageUrl: String?,
    val quantity: Int,
    val measureUnit: String = "",
    val isGift: Boolean = false,
)
