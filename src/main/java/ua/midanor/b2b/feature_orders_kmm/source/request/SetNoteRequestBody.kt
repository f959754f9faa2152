/*
 * Request body attaching note text to an order; note serializes under the key text.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetNoteRequestBody(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("text")
    val note: String
)
