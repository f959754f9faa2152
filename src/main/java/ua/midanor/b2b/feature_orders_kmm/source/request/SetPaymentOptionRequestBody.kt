/*
 * Internal request body selecting a payment option for an order, serialized as order_id and
 * option_id.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SetPaymentOptionRequestBody(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("option_id")
    val optionId: Long
)
