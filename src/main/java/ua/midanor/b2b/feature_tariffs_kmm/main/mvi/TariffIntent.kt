/*
 * User actions on the tariff screen; only buying a regular tariff carries data (the tariff id),
 * and every other action is a parameterless singleton.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

sealed class TariffIntent {
    data class BuyRegularTariffClicked(val id: Long) : TariffIntent()
    data object MoreTariffsClicked : TariffIntent()
    data object ShowSpecialOfferInfoClicked : TariffIntent()
    data object DismissSpecialOfferInfo : TariffIntent()
    data object BuySpecialOfferClicked : TariffIntent()
    data object RetryOnError : TariffIntent()
}
