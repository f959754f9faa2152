/*
 * Fetches company settings and auth info over HTTP through the shared NetworkClient. Each request
 * runs inside client.execute, so its outcome comes back as an Either. The two calls are
 * independent and share only the client.
 */
package ua.midanor.b2b.core.settings.data.models

import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core.settings.data.datasource.CompanySettingsRemoteDataSource
import ua.midanor.b2b.core.settings.data.mappers.toDomainModel
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse

class CompanySettingsRemoteDataSourceImpl(
    private val client: NetworkClient
) : CompanySettingsRemoteDataSource {

    override suspend fun getCompanySettings(): Either<CompanySettings> {
        val result = client.execute {
            get(COMPANY_SETTINGS_ENDPOINT).body<CompanySettingsDto>()
        }
        return when (result) {
            is Either.Success -> Either.success(result.value.toDomainModel())
            is Either.Failure -> result
        }
    }

    /**
     * Unlike getCompanySettings, this returns the payload wrapper unmapped, so callers unwrap
     * BasePayloadResponse themselves.
     */
    override suspend fun getAuthInfo(): Either<BasePayloadResponse<AuthInfoResponse>> = client.execute {
        get(AUTH_INFO_ENDPOINT).body<BasePayloadResponse<AuthInfoResponse>>()
    }

    companion object {
        private const val AUTH_INFO_ENDPOINT= "/api/_/auth/v1/user_auth_info"
        private const val COMPANY_SETTINGS_ENDPOINT = "/api/_/account/v1/settings"
    }
}
