/*
 * Declares the remote calls behind the settings repository: two toggle updates that return a
 * ToggleResponse, and account deletion, which takes a prepared request body. Every result is
 * wrapped in Either.
 */
package ua.midanor.b2b.feature.settings.source

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature.settings.source.request.DeleteAccountRequestBody
import ua.midanor.b2b.feature.settings.source.response.DeleteAccountResponse
import ua.midanor.b2b.feature.settings.source.response.ToggleResponse

internal interface SettingsRemoteDataSource {
    suspend fun setOrderToggle(enabled: Boolean): Either<ToggleResponse>
    suspend fun setChatToggle(enabled: Boolean): Either<ToggleResponse>
    suspend fun deleteAccount(request: DeleteAccountRequestBody): Either<DeleteAccountResponse>
}
