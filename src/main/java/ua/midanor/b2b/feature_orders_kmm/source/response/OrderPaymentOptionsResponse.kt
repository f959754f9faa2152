/*
 * Decodes a payment-options reply; options has no default, so decoding fails when it is missing.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentOptionsResponse(
    val status: String = "",
    val options: List<OrderPaymentOptionDTO>
)
