/*
 * Assembles the tariff page domain model. The current package and the special offer go to their
 * own mappers, and each service is converted here.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.mapper

import ua.midanor.b2b.feature_tariffs_kmm.data.dto.TariffInfoDTO
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffPageInfoDomain

class TariffInfoMapper(
    private val currentPackageMapper: CurrentPackageInfoMapper,
    private val specialOfferMapper: SpecialOfferMapper
) {

    operator fun invoke(from: TariffInfoDTO): TariffPageInfoDomain = TariffPageInfoDomain(
        currentTariff = currentPackageMapper(from.currentPackageInfo),
        specialOffer = from.specialOffer?.let { specialOfferMapper(it) },
        services = from.services
            .run {
                // Without a special offer, services with the same product number come first
                if (from.specialOffer?.service == null) {
                    // Sorting descending on a Boolean puts true first. The sort is stable, so
                    // order within each group is kept.
                    sortedByDescending { it.hasSameProductNum }
                } else {
                    this
                }
            }
            .map {
                // The continue mark is allowed only for a paid package without a special-offer
                // service. For example, a test package sets isContinue to false on every service.
                it.toDomain(
                    !from.currentPackageInfo.isTest
                            && !from.currentPackageInfo.isFree
                            && !from.currentPackageInfo.isFreeCatalog
                            && from.specialOffer?.service == null
                )
            },
        isShowWarning = from.showWarningBanner
    )
}
