/*
 * Public contract: invoking it suspends and returns the current TariffInfo.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.usecase

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo

interface GetTariffInfoUseCase {

    suspend operator fun invoke(): TariffInfo
}
