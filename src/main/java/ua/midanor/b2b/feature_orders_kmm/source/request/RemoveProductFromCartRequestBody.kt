/*
 * Request body that removes one cart item. cart_id may be null, while the item and product ids are
 * required.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoveProductFromCartRequestBody(
    @SerialName("cart_id") val cartId: Long?,
    @SerialName("cart_item_id") val cartItemId: Long,
    @SerialName("product_id") val productId: Long,
)
