/*
 * Carries one order's payment record, with its status and any paid-in-parts details, decoded from
 * JSON.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable, so a JSON null for it fails decoding.
 */
@Serializable
data class OrderPaymentDTO(
    val id: Long,

    val status: String?,

    @SerialName("status_text")
    val statusText: String?,

    val title: String?,

    val type: String?,

    @SerialName("rpay_parts")
    val paymentInParts: OrderPaymentInPartsDTO?,
)
