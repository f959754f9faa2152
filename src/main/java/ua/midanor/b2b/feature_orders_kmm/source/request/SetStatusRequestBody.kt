package ua.midanor.b2b.feature_orders_kmm.source.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of change_status: the new status for the given orders, with the cancellation reason when
 * the status is a cancellation.
 */
@Serializable
internal data class SetStatusRequestBody(
    @SerialName("order_ids") val ids: List<Long>?,
    @SerialName("cancellation_reason") val reasonId: Long?,
    @SerialName("cancellation_reason_text") val reasonText: String?,
    @SerialName("status") val statusId: Long,
)
