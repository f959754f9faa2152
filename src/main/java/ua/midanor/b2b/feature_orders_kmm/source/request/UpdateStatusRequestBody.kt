/*
 * Defines the serializable JSON body that applies one status id to a list of order ids, with an
 * optional type and cancellation reason.
 */
package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type and both cancellation fields default to null, so callers may leave them out.
 */
@Serializable
internal data class UpdateStatusRequestBody(
    @SerialName("order_ids") val orderIds: List<Long>,
    @SerialName("status") val statusId: Long,
    val type: String? = null,
    @SerialName("cancellation_reason") val cancellationReasonId: Long? = null,
    @SerialName("cancellation_reason_text") val cancellationReason: String? = null,
)
