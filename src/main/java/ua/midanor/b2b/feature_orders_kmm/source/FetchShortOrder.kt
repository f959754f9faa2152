/*
 * Fetches a single order in short form by putting the id into the v3 path template, so id 42
 * requests api/_/order/v3/get/42.
 */
package ua.midanor.b2b.feature_orders_kmm.source

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_orders_kmm.source.dto.ShortOrderDTO

internal suspend fun HttpClient.fetchShortOrder(orderId: Long): BasePayloadResponse<ShortOrderDTO> =
    get("api/_/order/v3/get/{id}".replace("{id}", orderId.toString())).body()
