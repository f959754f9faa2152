/*
 * Holds the JSON body that assigns a client to an order, sending both required ids as order_id and
 * client_id.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetClientRequestBody(
    @SerialName("order_id") val orderId: Long,
    @SerialName("client_id") val clientId: Long
)
