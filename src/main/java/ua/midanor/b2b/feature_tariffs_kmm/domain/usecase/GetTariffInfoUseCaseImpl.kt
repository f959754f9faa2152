/*
 * Fetches tariff page info from the repository and sorts it into one of three TariffInfo variants.
 * The variant depends on whether a special offer exists and whether the current tariff is the base
 * one.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.usecase

import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo
import ua.midanor.b2b.feature_tariffs_kmm.domain.repository.TariffRepository

internal class GetTariffInfoUseCaseImpl(
    private val repository: TariffRepository,
) : GetTariffInfoUseCase {

    override suspend fun invoke(): TariffInfo {
        // Unwrapped with getOrThrow, so invoke hands no Either to its caller.
        val pageInfo = repository.fetchTariffs().getOrThrow()
        return when {
            pageInfo.specialOffer == null -> TariffInfo.NoOffer(
                currentTariff = pageInfo.currentTariff,
                otherTariffs = pageInfo.services,
                isShowWarning = pageInfo.isShowWarning
            )

            // Only reached with a non-null specialOffer; a base current tariff gets a two-item
            // list, offer first, then BaseTariff.
            pageInfo.currentTariff.isBase -> TariffInfo.SpecialOfferBase(
                currentTariff = pageInfo.currentTariff,
                data = listOf(pageInfo.specialOffer, TariffComparable.BaseTariff),
                otherTariffs = pageInfo.services,
                isShowWarning = pageInfo.isShowWarning
            )

            else -> TariffInfo.SpecialOffer(
                currentTariff = pageInfo.currentTariff,
                data = pageInfo.specialOffer,
                otherTariffs = pageInfo.services,
                isShowWarning = pageInfo.isShowWarning
            )
        }
    }
}
