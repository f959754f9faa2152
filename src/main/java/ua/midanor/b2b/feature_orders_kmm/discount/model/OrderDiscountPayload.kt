/*
 * Parcelable holder of cart and order ids, plus an optional discount and an undiscounted price,
 * both strings and null by default.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDiscountPayload(
    val cartId: Long,
    val orderId: Long,
    val currentDiscount: String? = null,
    val orderPriceWithoutDiscount: String? = null
) : Parcelable
