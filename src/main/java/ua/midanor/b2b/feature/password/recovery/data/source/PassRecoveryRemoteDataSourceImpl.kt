/*
 * Sends password-recovery requests to the backend over Ktor. Each method posts its DTO as JSON to
 * a fixed endpoint, reads the reply as a BasePayloadResponse, and lets client.execute wrap the
 * outcome in an Either. The two calls share no state and need no set order.
 */
package ua.midanor.b2b.feature.password.recovery.data.source

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.core.authorization.data.models.RestorePasswordDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.feature.password.recovery.data.dto.ChangePasswordRequestDTO
import ua.midanor.b2b.feature.password.recovery.data.dto.RestorePasswordRequestDTO

internal class PassRecoveryRemoteDataSourceImpl(
    private val client: NetworkClient,
) : PassRecoveryRemoteDataSource {

    override suspend fun restorePassword(
        passwordRequestDTO: RestorePasswordRequestDTO,
    ): Either<BasePayloadResponse<RestorePasswordDTO>> = client.execute {
        post(RESTORE_PASSWORD_ENDPOINT) {
            setBody(passwordRequestDTO)
            // The JSON content type tells Ktor content negotiation how to serialize the DTO passed
            // to setBody.
            contentType(ContentType.Application.Json)
        }.body<BasePayloadResponse<RestorePasswordDTO>>()
    }

    /**
     * The reply's payload is deserialized as EmptyObject, so callers receive only the response
     * envelope.
     */
    override suspend fun changePassword(
        passwordRequestDTO: ChangePasswordRequestDTO,
    ): Either<BasePayloadResponse<EmptyObject>> = client.execute {
        post(CHANGE_PASSWORD_ENDPOINT) {
            setBody(passwordRequestDTO)
            contentType(ContentType.Application.Json)
        }.body<BasePayloadResponse<EmptyObject>>()
    }

    private companion object {
        /**
         * These paths carry no host or leading slash, so the client must supply the base address.
         */
        private const val RESTORE_PASSWORD_ENDPOINT = "api/_/auth/v1/restore_password"
        private const val CHANGE_PASSWORD_ENDPOINT = "api/_/auth/v1/change_password_by_token"
    }
}
