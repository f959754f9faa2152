/*
 * Models the JSON reply to adding a product to the cart: a status, a nullable error, and the cart,
 * which is read from the "cart" key into data.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.CartDTO

@Serializable
data class AddProductToCartResponse(
    @SerialName("status")
    val status: String,
    @SerialName("error")
    val error: String?,
    @SerialName("cart")
    val data: CartDTO,
)
