/*
 * Request body pairing an optional cart id with a discount, serialized as cart_id and discount.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetDiscountRequestBody(
    @SerialName("cart_id")
    val cartId: Long?,
    @SerialName("discount")
    val discount: Double
)
