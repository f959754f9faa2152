package ua.midanor.b2b.feature_tariffs_kmm.domain.models

/**
 * Sealed set of tariff variants, so a when over it can be exhaustive.
 */
sealed class TariffComparable {
    data object BaseTariff : TariffComparable()
    /**
     * Unlike the data-free base variant, it carries an id, prices and a non-null expiry.
     */
    data class SpecialTariff(
        val id: Long,
        val name: String,
        val totalPrice: String,
        val productsAmount: Int,
        val placingProductsPrice: String,
        val promotionPrice: String?,
        val expiredDate: String,
    ) : TariffComparable()
}
