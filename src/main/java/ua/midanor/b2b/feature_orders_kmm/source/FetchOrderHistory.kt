/*
 * Fetches an order's history from the v3 endpoint and returns it still wrapped in
 * BasePayloadResponse, so the caller unwraps it.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderHistoryResponse

internal suspend fun fetchOrderHistory(
    client: HttpClient,
    orderId: Long,
): BasePayloadResponse<OrderHistoryResponse> = client.get(urlString = "/api/_/order/v3/history") {
    // The order id goes in as a query parameter, not in the path.
    parameter("order_id", orderId)
}.body()
