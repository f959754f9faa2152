package ua.midanor.b2b.feature_tariffs_kmm.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle; prices are strings, and promotion price may be null.
 */
@Parcelize
data class PaidTariffDomain(
    val id: Long,
    val totalPrice: String,
    val productsAmount: Int,
    val placingProductsPrice: String,
    val promotionPrice: String?,
    val isContinue: Boolean
) : Parcelable
