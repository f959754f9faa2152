/*
 * Fetches the shipment form schema for one order and delivery option through a GET request,
 * passing both ids as query parameters and decoding the reply into a SchemaModelResponse.
 */
package ua.midanor.b2b.delivery.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

import ua.midanor.b2b.delivery.dto.SchemaModelResponse

internal suspend inline fun HttpClient.getSchemaDeliveryResponse(
    orderId: Long,
    deliveryOptionId: Int,
): SchemaModelResponse
= get {
    url("/api/_/delivery/v1/get_shipment_form_schema")
    parameter("order_id", orderId)
    parameter("delivery_option_id", deliveryOptionId)
}.body()
