/*
 * Fetches one page of orders, sending only the filters that are actually set as query parameters.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ua.midanor.b2b.feature_orders_kmm.source.response.OrdersResponse

internal suspend fun HttpClient.fetchOrders(
    page: Int,
    status: Long?,
    query: String,
    limit: Int,
    dateStart: String,
    dateEnd: String,
): OrdersResponse =
    get("api/_/order/v2/list") {
        parameter("page", page)

        // A null status means no status filter, so the parameter is omitted.
        status?.let {
            parameter("status", it)
        }

        // Empty strings mean no filter, so the search term and both date bounds are sent only when
        // non-empty.
        if (query.isNotEmpty()) {
            parameter("search_term", query)
        }

        parameter("per_page", limit)

        if (dateStart.isNotEmpty()) {
            parameter("date_start", dateStart)
        }

        if (dateEnd.isNotEmpty()) {
            parameter("date_end", dateEnd)
        }

        // Statuses outside 0..6 are custom ones
        if (status != null) {
            // For example, status 7 sends status=7 plus type=custom, while status 3 sends status=3
            // alone.
            if (status !in 0..6) {
                parameter("type", "custom")
            }
        }
    }.body()
