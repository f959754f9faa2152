/*
 * Decodes the reply to setting a discount with kotlinx.serialization: a status, an optional error,
 * the discount and price totals as strings.
 */
package ua.midanor.b2b.feature_orders_kmm.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Of the three totals lists, only the offer totals list may be null.
 */
@Serializable
data class SetDiscountResponse(
    val status: String,
    val error: String?,
    val discount: Double,
    @SerialName("discounted_price_totals") val discountedPriceTotals: List<String>,
    @SerialName("price_totals_with_modifiers") val priceTotalsWithModifiers: List<String>,
    @SerialName("total_with_applied_special_offer") val priceTotalsWithAppliedOffers: List<String>?,
)
