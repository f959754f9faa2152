/*
 * Sends a GET request for shipment details of one declaration, with the order, provider, source,
 * signature and the repository's language as query parameters, and decodes the reply into a
 * FetchDeliveryInfoResponse.
 */
package ua.midanor.b2b.delivery.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

import ua.midanor.b2b.delivery.dto.FetchDeliveryInfoResponse

internal suspend inline fun HttpClient.getDeliveryInfoResponse(
    declarationID: String,
    orderID: Long,
    provider: String,
    source: String,
    signature: String,
    instance: NetworkDeliveryRepository
): FetchDeliveryInfoResponse = get {
    url("/general/shipment/v1/shipment_info")
    parameter("declaration_id", declarationID)
    parameter("order_id", orderID)
    parameter("provider", provider)
    parameter("source", source)
    parameter("signature", signature)
    // Language is read from the passed repository at call time rather than supplied by the caller.
    parameter("language", instance.language)
}.body()
