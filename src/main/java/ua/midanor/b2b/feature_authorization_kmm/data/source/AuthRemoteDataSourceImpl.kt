/*
 * Sends authorization requests through the shared NetworkClient. Each method posts its DTO as a
 * JSON body to a fixed endpoint and reads the reply as a BasePayloadResponse of the expected
 * payload type. It then returns the Either that client.execute builds around that block. The two
 * methods differ only in endpoint, request type and payload type, and keep no state between calls.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.source

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ua.midanor.b2b.core.authorization.data.models.VerifyAuthResponseDTO
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyLoginRequestDTO
import ua.midanor.b2b.feature_authorization_kmm.data.dto.VerifyPasswordRequestDTO

class AuthRemoteDataSourceImpl(private val client: NetworkClient) : AuthRemoteDataSource {
    override suspend fun verifyLogin(loginRequestDTO: VerifyLoginRequestDTO):
            Either<BasePayloadResponse<Unit>> = client.execute {
        post(VERIFY_LOGIN_ENDPOINT) {
            contentType(ContentType.Application.Json)
            setBody(loginRequestDTO)
        }.body<BasePayloadResponse<Unit>>()
    }

    override suspend fun verifyPassword(passwordRequestDTO: VerifyPasswordRequestDTO):
            Either<BasePayloadResponse<VerifyAuthResponseDTO>> =
        client.execute {
            post(VERIFY_PASSWORD_ENDPOINT) {
                contentType(ContentType.Application.Json)
                setBody(passwordRequestDTO)
            }.body<BasePayloadResponse<VerifyAuthResponseDTO>>()
        }

    private companion object {
        /**
         * Both paths are relative and have no leading slash.
         */
        private const val VERIFY_LOGIN_ENDPOINT = "api/_/auth/v1/login"
        private const val VERIFY_PASSWORD_ENDPOINT = "api/_/auth/v1/verify_password"
    }
}
