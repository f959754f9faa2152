/*
 * Loads the special-offer tariff page from the backend and maps it into the domain model. The
 * network client runs a GET on a fixed relative path and decodes the response as a wrapped
 * payload. The result is then unwrapped and mapped.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data

import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_tariffs_kmm.data.dto.TariffInfoDTO
import ua.midanor.b2b.feature_tariffs_kmm.data.mapper.TariffInfoMapper
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffPageInfoDomain
import ua.midanor.b2b.feature_tariffs_kmm.domain.repository.TariffRepository

internal class TariffRepositoryImpl(
    private val client: NetworkClient,
    private val mapper: TariffInfoMapper,
) : TariffRepository {
    override suspend fun fetchTariffs(): Either<TariffPageInfoDomain> {
        val result = client.execute {
            get(FETCH_TARIFF_INFO)
                .body<BasePayloadResponse<TariffInfoDTO>>()
        }
        // A null payload is thrown as NoDataError instead of being returned as a failure, so
        // callers must be ready to catch it.
        val payload = result.getOrThrow().payload ?: throw DomainError.NoDataError
        return Either.success(mapper(payload))
    }

    companion object {
        private const val FETCH_TARIFF_INFO = "/api/_/invoice/v2/special_offer"
    }
}
