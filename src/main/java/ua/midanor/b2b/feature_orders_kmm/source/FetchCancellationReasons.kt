/*
 * Loads every order cancellation reason with a GET that takes no parameters, and decodes the body
 * as a list.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.feature_orders_kmm.source.response.CancellationReasonResponse

internal suspend fun fetchCancellationReasons(
    client: HttpClient,
): List<CancellationReasonResponse> = client.get("api/_/order/v2/get_cancellation_reasons").body()
