/*
 * Describes tariff screen data as a closed set of three variants that all carry the current
 * tariff, the other paid tariffs and a warning flag. They differ only in the offer data they add,
 * so a `when` over them needs no else branch.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.models

sealed class TariffInfo {
    abstract val currentTariff: CurrentTariffDomain
    abstract val otherTariffs: List<PaidTariffDomain>
    abstract val isShowWarning: Boolean

    data class NoOffer(
        override val currentTariff: CurrentTariffDomain,
        override val otherTariffs: List<PaidTariffDomain>,
        override val isShowWarning: Boolean,
    ) : TariffInfo()

    data class SpecialOffer(
        override val currentTariff: CurrentTariffDomain,
        val data: TariffComparable.SpecialTariff,
        override val otherTariffs: List<PaidTariffDomain>,
        override val isShowWarning: Boolean,
    ) : TariffInfo()

    /**
     * Holds a list of comparable tariffs instead of the single special tariff in SpecialOffer.
     */
    data class SpecialOfferBase(
        override val currentTariff: CurrentTariffDomain,
        val data: List<TariffComparable>,
        override val otherTariffs: List<PaidTariffDomain>,
        override val isShowWarning: Boolean,
    ) : TariffInfo()
}
