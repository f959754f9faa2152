/*
 * Decodes a reply listing order statuses, reading the JSON key "statuses" into data as order
 * status DTOs.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.feature_orders_kmm.source.dto.OrderStatusDTO

@Serializable
data class StatusesResponse(
    val status: String,
    @SerialName("statuses") val data: List<OrderStatusDTO>,
)
