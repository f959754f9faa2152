/*
 * A flat page model that expresses a missing special offer as null.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.models

data class TariffPageInfoDomain(
    val currentTariff: CurrentTariffDomain,
    val specialOffer: TariffComparable.SpecialTariff?,
    val services: List<PaidTariffDomain>,
    val isShowWarning: Boolean,
)
