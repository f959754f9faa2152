/*
 * Serializable request body carrying an order's cart total, currency, id, status and added
 * products.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Writes statusId under the JSON key orderStatusId; both cart price fields may be null.
 */
@Serializable
data class OrderContextRequestModel(
    val cartTotalPrice: Float?,
    val cartTotalPriceCurrencyCode: String?,
    val orderId: Long,
    @SerialName("orderStatusId")
    val statusId: Int,
    val addedItems: List<OrderContextProductRequestModel>,
)
