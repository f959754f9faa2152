/*
 * Fetches full details of one order, with the order id in the URL path rather than the query, and
 * decodes them as OrderDetailsResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderDetailsResponse

internal suspend fun fetchOrderDetails(
    client: HttpClient,
    orderId: Long,
): OrderDetailsResponse = client.get(urlString = "api/_/order/v2/get/{id}".replace("{id}",orderId.toString()))
    .body()
