/*
 * Removes an item from a cart by posting a JSON body, and decodes the reply with the same response
 * type used for adding.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.feature_orders_kmm.source.request.ModifyProductInCartRequestBody
import ua.midanor.b2b.feature_orders_kmm.source.response.AddProductToCartResponse

internal suspend fun HttpClient.removeProductFromCart(cartId: Long?, cartItemId: Long, productId: Long): AddProductToCartResponse = post("api/_/order/v2/delete_item_from_cart") {
    // Sets the JSON content type so the body object below is sent as JSON.
    contentType(ContentType.Application.Json)
    // A null cartId is passed through unchanged, and the fourth field of the shared request body
    // stays null for removal.
    setBody(ModifyProductInCartRequestBody(cartId, cartItemId, productId, null))
}.body()
