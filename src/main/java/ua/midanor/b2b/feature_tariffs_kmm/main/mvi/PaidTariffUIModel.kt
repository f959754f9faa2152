/*
 * Paid tariff display data, with prices as preformatted strings and a nullable promotion price.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class PaidTariffUIModel(
    val id: Long,
    val totalPrice: String,
    val productsAmount: String,
    val placingProductsPrice: String,
    val promotionPrice: String?,
    val isContinue: Boolean
) : Parcelable
