/*
 * Fetches one page of a client's orders with a GET that carries query parameters, and decodes the
 * reply as OrdersResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ua.midanor.b2b.feature_orders_kmm.source.response.OrdersResponse

internal suspend fun fetchClientOrders(
    client: HttpClient,
    page: Int,
    limit: Int,
    clientId: Long,
): OrdersResponse = client.get(urlString = "api/_/order/v2/list") {
    parameter("page",page)
    // The limit argument is sent under the name per_page.
    parameter("per_page",limit)
    parameter("client_id",clientId)
}.body()
