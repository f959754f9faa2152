package ua.midanor.b2b.feature_tariffs_kmm.domain.usecase

import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo
import ua.midanor.b2b.feature_tariffs_kmm.domain.repository.TariffRepository

internal class GetTariffInfoUseCaseImpl(
    private val repository: TariffRepository,
) : GetTariffInfoUseCase {

    override suspend fun invoke(): TariffInfo {
        // Unwrapped up front, so the branches below only see a loaded page.
        val pageInfo = repository.fetchTariffs().getOrThrow()
        return when {
            // Checked first, so without an offer the current tariff is never inspected.
            pageInfo.specialOffer == null -> TariffInfo.NoOffer(
                currentTariff = pageInfo.currentTariff,
                services = pageInfo.services,
                showBanner = pageInfo.isShowWarning
            )

            // Reached only with a non-null offer. For a base tariff the list holds the offer, then
            // BaseTariff.
            pageInfo.currentTariff.isBase() -> TariffInfo.SpecialOfferBase(
                currentTariff = pageInfo.currentTariff,
                specialOffers = listOf(pageInfo.specialOffer, TariffComparable.BaseTariff),
                services = pageInfo.services,
                showBanner = pageInfo.isShowWarning
            )

            else -> TariffInfo.SpecialOffer(
                currentTariff = pageInfo.currentTariff,
                specialOffer = pageInfo.specialOffer,
                services = pageInfo.services,
                showBanner = pageInfo.isShowWarning
            )
        }
    }
}
