/*
 * Contract for fetching company settings and auth info from the server, each result wrapped in the
 * project's Either type; auth info also comes inside a BasePayloadResponse.
 */
package ua.midanor.b2b.core.settings.data.datasource

import ua.midanor.b2b.core.settings.data.models.AuthInfoResponse
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse

interface CompanySettingsRemoteDataSource {
    suspend fun getCompanySettings(): Either<CompanySettings>
    suspend fun getAuthInfo(): Either<BasePayloadResponse<AuthInfoResponse>>
}
