/*
 * Fetches the free-delivery banners for one order with a GET request and decodes the reply body as
 * FreeDeliveryBannersResponse.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.feature_orders_kmm.source.response.FreeDeliveryBannersResponse

internal suspend fun fetchBanners(
    client: HttpClient,
    orderId: Long,
): FreeDeliveryBannersResponse = client.get(urlString = "api/_/banner/v1/order_banners?order_id={id}".replace("{id}",orderId.toString())) {
    // Tags the request as JSON even though this GET sends no body.
    contentType(ContentType.Application.Json)
}.body()
