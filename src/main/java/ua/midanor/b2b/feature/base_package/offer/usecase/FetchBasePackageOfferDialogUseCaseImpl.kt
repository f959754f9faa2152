/*
 * Decides whether the base package offer dialog should be shown, and returns its offer information
 * if so. It reads the company settings for the package type and the timestamp of the last time the
 * offer was shown, and only then fetches the offer from the offer repository.
 */
package ua.midanor.b2b.feature.base_package.offer.usecase

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.date.isTodayForTimeStamp
import ua.midanor.b2b.feature.base_package.offer.domain.BasePackageOfferRepository
import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

class FetchBasePackageOfferDialogUseCaseImpl(
    private val companySettingsRepository: CompanySettingsRepository,
    private val basePackageOfferRepository: BasePackageOfferRepository,
) : FetchBasePackageOfferDialogUseCase {
    override suspend fun invoke(): OfferInfo? {
        val accountType = companySettingsRepository.companySettings().companyPackageType
        // Only companies on the BASE package get the offer; every other package type returns null
        // before any offer request is made.
        if (accountType != CompanyPackageType.BASE) {
            return null
        }

        // Returns null when the stored last-shown timestamp falls on today.
        if (companySettingsRepository.getBasePackageOfferLastShowedTimeStamp().isTodayForTimeStamp()) {
            return null
        }

        // A non-Success result passes the filter unchanged, while a Success is kept only if its
        // showPopup flag is set; a filtered-out Success ends the chain as null.
        return basePackageOfferRepository.fetchOfferInfo()
            .takeIf { either -> either !is Either.Success || either.value.showPopup }
            ?.getOrNull()
    }
}
