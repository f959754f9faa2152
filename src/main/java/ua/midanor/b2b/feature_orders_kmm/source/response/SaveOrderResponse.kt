/*
 * Holds the decoded JSON reply to saving an order, mapping snake_case keys onto Kotlin properties.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the reply has no is_promo_code_applied key, isPromoApplied is decoded as false.
 */
@Serializable
data class SaveOrderResponse(
    val status: String,
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("is_promo_code_applied")
    val isPromoApplied: Boolean = false,
    val error: String?
)
