/*
 * Request body naming the order whose history is fetched, serialized as order_id.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FetchOrderHistoryRequest(
    @SerialName("order_id") val orderId: Long,
)
