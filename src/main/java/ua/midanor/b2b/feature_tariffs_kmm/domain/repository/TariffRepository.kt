/*
 * Contract for one suspending fetch of tariff page info, returned wrapped in Either.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.repository

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffPageInfoDomain

internal interface TariffRepository {

    suspend fun fetchTariffs(): Either<TariffPageInfoDomain>
}
