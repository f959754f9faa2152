/*
 * Parcelable result that pairs a numeric discount with the discounted total price, which is kept
 * as a string.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetOrderDiscountResult(
    val discount: Double,
    val totalPriceWithDiscount: String,
): Parcelable
