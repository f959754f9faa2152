/*
 * Holds the JSON body for changing one product line in a cart, written with snake_case keys.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cart id and quantity may be null, while the cart item and product ids must always be given.
 */
@Serializable
data class ModifyProductInCartRequestBody(
    @SerialName("cart_id") val cartId: Long?,
    @SerialName("cart_item_id") val cartItemId: Long,
    @SerialName("product_id") val productId: Long,
    val quantity: Double?,
)
