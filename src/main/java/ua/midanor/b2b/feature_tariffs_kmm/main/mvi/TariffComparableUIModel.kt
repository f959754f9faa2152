/*
 * Tariffs to compare, each exposing its products amount as a preformatted string through the
 * shared base.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

sealed class TariffComparableUIModel(open val productsAmount: String) {
    /**
     * Defaults to the preformatted "1 000" when no amount is given.
     */
    data class BaseTariff(override val productsAmount: String = "1 000") : TariffComparableUIModel(productsAmount)

    /**
     * Unlike BaseTariff, requires an expiration date.
     */
    data class SpecialTariff(
        val id: Long,
        val name: String,
        val totalPrice: String,
        override val productsAmount: String,
        val placingProductsPrice: String,
        val promotionPrice: String?,
        val expiredDate: String
    ) : TariffComparableUIModel(productsAmount)
}
