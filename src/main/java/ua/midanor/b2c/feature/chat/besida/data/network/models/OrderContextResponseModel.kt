/*
 * Holds an order context decoded from JSON: the cart total and its currency as optional text, the
 * order id, the status and the added products.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field reads the JSON key with its own name, except statusId, which reads orderStatusId.
 */
@Serializable
data class OrderContextResponseModel(
    val cartTotalPriceText: String?,
    val cartTotalPriceCurrencyText: String?,
    val orderId: Long,
    @SerialName("orderStatusId") val statusId: Int,
    val addedItems: List<OrderContextProductResponseModel>
)
