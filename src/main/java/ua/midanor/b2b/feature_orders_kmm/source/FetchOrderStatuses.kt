/*
 * Fetches the available order statuses with a GET to a relative path and decodes them as
 * StatusesResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.feature_orders_kmm.source.response.StatusesResponse

internal suspend fun HttpClient.fetchOrderStatuses(): StatusesResponse =
    get("api/_/order/v2/statuses").body()
