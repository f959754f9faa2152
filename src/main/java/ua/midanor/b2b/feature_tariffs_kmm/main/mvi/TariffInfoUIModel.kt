/*
 * Models the tariff screen's content as one of three variants that share the current tariff, the
 * other paid tariffs and a warning flag; they differ only in what comparable special-offer data
 * each carries.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

sealed class TariffInfoUIModel {

    abstract val currentTariff: CurrentTariffUIModel

    abstract val otherTariffs: List<PaidTariffUIModel>

    abstract val isShowWarning: Boolean

    data class NoOffer(
        override val currentTariff: CurrentTariffUIModel,
        override val otherTariffs: List<PaidTariffUIModel>,
        override val isShowWarning: Boolean,
    ) : TariffInfoUIModel()

    /**
     * Holds a list of comparable entries, unlike SpecialOffer, which holds exactly one
     * SpecialTariff.
     */
    data class SpecialOfferBase(
        override val currentTariff: CurrentTariffUIModel,
        val data: List<TariffComparableUIModel>,
        override val otherTariffs: List<PaidTariffUIModel>,
        override val isShowWarning: Boolean,
    ) : TariffInfoUIModel()

    data class SpecialOffer(
        override val currentTariff: CurrentTariffUIModel,
        val data: TariffComparableUIModel.SpecialTariff,
        override val otherTariffs: List<PaidTariffUIModel>,
        override val isShowWarning: Boolean,
    ) : TariffInfoUIModel()
}
