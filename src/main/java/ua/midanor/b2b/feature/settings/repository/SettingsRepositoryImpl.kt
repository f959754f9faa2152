/*
 * Turns remote settings calls into Either<Unit> results and adds a domain check on top of
 * transport success. Each toggle forwards its flag to the remote source and treats a non-empty
 * reason in the reply as a failure. Account deletion Base64-encodes the password into a request
 * body and fails when the reply's isSuccess flag is false. Failures from the remote source pass
 * through unchanged.
 */
package ua.midanor.b2b.feature.settings.repository

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.BadRequestException
import ua.midanor.b2b.feature.settings.source.SettingsRemoteDataSource
import ua.midanor.b2b.feature.settings.source.request.DeleteAccountRequestBody

internal class SettingsRepositoryImpl(
    private val remoteSource: SettingsRemoteDataSource,
) : SettingsRepository {

    override suspend fun setOrderToggle(enabled: Boolean): Either<Unit> {
        return when (val result = remoteSource.setOrderToggle(enabled)) {
            is Either.Success -> {
                // A successful call can still carry a refusal: a null or "" reason counts as
                // success, and any text becomes a BadRequestException that carries it.
                if (!result.value.reason.isNullOrEmpty()) {
                    Either.failure(BadRequestException(result.value.reason))
                } else {
                    Either.success(Unit)
                }
            }
            is Either.Failure -> result
        }
    }

    override suspend fun setChatToggle(enabled: Boolean): Either<Unit> {
        return when (val result = remoteSource.setChatToggle(enabled)) {
            is Either.Success -> {
                if (!result.value.reason.isNullOrEmpty()) {
                    Either.failure(BadRequestException(result.value.reason))
                } else {
                    Either.success(Unit)
                }
            }
            is Either.Failure -> result
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun deleteAccount(password: String): Either<Unit> {
        // The password's UTF-8 bytes are encoded with the standard alphabet, so "abc" becomes
        // "YWJj".
        val encodedPassword = Base64.encode(password.encodeToByteArray())
        val requestBody = DeleteAccountRequestBody(
            encodedPassword
        )
        return when (val response = remoteSource.deleteAccount(requestBody)) {
            is Either.Success -> {
                if (response.value.isSuccess) {
                    Either.success(Unit)
                } else {
                    // The response gives no reason here, so the exception carries no message.
                    Either.failure(BadRequestException())
                }
            }
            is Either.Failure -> response
        }
    }
}
