/*
 * Sends the verification code request as a JSON POST through the shared network client. It packs
 * the optional power fields and the phone into one request body and leaves interpreting the
 * response to the caller.
 */
package ua.midanor.b2b.kmm.feature.data.source

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.core.authorization.domain.PowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.feature_authorization_kmm.data.dto.SendVerificationCodeDTO

class VerifyPhoneDataSourceImpl(
    private val client: NetworkClient,
) : VerifyPhoneDataSource {

    override suspend fun sendVerificationCode(
        power: PowerDomain?,
        phone: String,
    ): Either<BasePayloadResponse<EmptyObject>> {
        // The Either from execute is returned unchanged, and this method adds no handling of its
        // own.
        return client.execute {
            post(SEND_VERIFICATION_CODE_ENDPOINT) {
                contentType(ContentType.Application.Json)
                // Arguments are positional, so their order must match the DTO constructor:
                // complexity, prefix, nonce, then phone. A null power leaves the first three null.
                setBody(
                    SendVerificationCodeDTO(
                        power?.complexity,
                        power?.prefix,
                        power?.nonce,
                        phone,
                    )
                )
            }.body()
        }
    }

    companion object {
        private const val SEND_VERIFICATION_CODE_ENDPOINT = "/api/_/auth/v1/send_phone_verification_code"
    }
}
