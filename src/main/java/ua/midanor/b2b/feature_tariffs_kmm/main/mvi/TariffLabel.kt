/*
 * Navigation and dialog commands for the tariff screen: the special-offer purchase screen needs a
 * tariff id, the more-tariffs screen an OtherTariffPayload, and the dialog commands carry nothing.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

sealed class TariffLabel {
    data class OpenBuySpecialOfferScreen(val tariffId: Long) : TariffLabel()
    data class OpenMoreTariffScreen(val payload: OtherTariffPayload) : TariffLabel()
    data object OpenSpecialOfferInfoDialog : TariffLabel()
    data object DismissSpecialOfferInfoDialog : TariffLabel()
}
