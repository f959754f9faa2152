/*
 * Models one cancellation reason decoded from JSON, mapping the keys reason_id, reason_message and
 * reason_text to id, message and text.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancellationReasonResponse(
    @SerialName("reason_id")
    val id: Long,
    @SerialName("reason_message")
    val message: String,
    @SerialName("reason_text")
    val text: String
)
