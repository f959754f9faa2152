/*
 * Fetches the order payment options with a GET to a relative path and decodes the reply as
 * OrderPaymentOptionsResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.feature_orders_kmm.source.response.OrderPaymentOptionsResponse

internal suspend fun HttpClient.fetchOrderPaymentOptions(): OrderPaymentOptionsResponse =
    get("api/_/order/v2/get_payment_options").body()
