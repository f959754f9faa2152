/*
 * Serializable request body for adding a product to a cart, sending cartId and productId under
 * snake_case keys.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddProductToCartRequestBody(

    @SerialName("cart_id")
    val cartId: Long?,

    @SerialName("product_id")
    val productId: Long,

    val quantity: Double?
)
