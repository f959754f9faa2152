/*
 * Posts SMS and one-time-code checks for four auth flows as JSON and returns whatever the shared
 * NetworkClient's execute yields for the decoded response envelope. Each method builds its own
 * request DTO from the caller's arguments plus the complexity, prefix and nonce taken from an
 * optional PowerDomain. It then posts that DTO to a fixed endpoint path and decodes the body into
 * a BasePayloadResponse of the flow's payload type. The methods share no mutable state beyond the
 * injected client and need no particular call order.
 */
package ua.midanor.b2b.kmm.feature.sms.data.source

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.core.authorization.data.models.VerifyAuthResponseDTO
import ua.midanor.b2b.core.authorization.data.models.VerifyRestorePasswordResponseDTO
import ua.midanor.b2b.core.authorization.domain.PowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject
import ua.midanor.b2b.kmm.feature.sms.data.models.ResendAuthCodeDTO
import ua.midanor.b2b.kmm.feature.sms.data.models.VerifyAuthSmsCodeDTO
import ua.midanor.b2b.kmm.feature.sms.data.models.VerifyPhoneSmsCodeDTO
import ua.midanor.b2b.kmm.feature.sms.data.models.VerifyRestorePasswordSmsCodeDTO

/**
 * Each override wraps a single Ktor post inside client.execute, so the handling of failures and
 * the Either wrapping come from NetworkClient rather than from this class.
 */
class SmsConfirmDataSourceImpl(private val client: NetworkClient) : SmsConfirmDataSource {

    /**
     * A null power does not skip the PowerDomain fields; orEmpty turns each one into an empty
     * string, so the body always carries all five keys. The response is decoded with EmptyObject
     * as its payload.
     */
    override suspend fun verifyPhoneSmsCode(
        power: PowerDomain?,
        phone: String,
        code: String,
    ): Either<BasePayloadResponse<EmptyObject>> = client.execute {
        // The JSON content type is set before setBody, which lets Ktor's content negotiation pick
        // a JSON serializer for the DTO.
        post(VERIFY_PHONE_CODE_ENDPOINT) {
            contentType(ContentType.Application.Json)
            setBody(
                VerifyPhoneSmsCodeDTO(
                    complexity = power?.complexity.orEmpty(),
                    prefix = power?.prefix.orEmpty(),
                    nonce = power?.nonce.orEmpty(),
                    phone = phone,
                    code = code,
                )
            )
        }.body()
    }

    /**
     * Unlike the phone-based flows, this one sends login and password together with the otp. Its
     * response is decoded into VerifyAuthResponseDTO.
     */
    override suspend fun verifyAuthSmsCode(
        power: PowerDomain?,
        login: String,
        password: String,
        otp: String,
    ): Either<BasePayloadResponse<VerifyAuthResponseDTO>> = client.execute {
        post(VERIFY_AUTH_CODE_ENDPOINT) {
            contentType(ContentType.Application.Json)
            setBody(
                VerifyAuthSmsCodeDTO(
                    login = login,
                    password = password,
                    otp = otp,
                    complexity = power?.complexity.orEmpty(),
                    prefix = power?.prefix.orEmpty(),
                    nonce = power?.nonce.orEmpty(),
                ),
            )
        }.body()
    }

    /**
     * This flow identifies the user by phone and sends the otp. Its response is decoded into
     * VerifyRestorePasswordResponseDTO.
     */
    override suspend fun verifyRestorePassword(
        power: PowerDomain?,
        phone: String,
        otp: String,
    ): Either<BasePayloadResponse<VerifyRestorePasswordResponseDTO>> = client.execute {
        post(VERIFY_RESTORE_PASSWORD_ENDPOINT) {
            contentType(ContentType.Application.Json)
            setBody(
                VerifyRestorePasswordSmsCodeDTO(
                    complexity = power?.complexity.orEmpty(),
                    prefix = power?.prefix.orEmpty(),
                    nonce = power?.nonce.orEmpty(),
                    phone = phone,
                    otp = otp,
                )
            )
        }.body()
    }

    /**
     * Only the phone and the PowerDomain fields are sent, with no code. A successful response has
     * an EmptyObject payload.
     */
    override suspend fun resendAuthSmsCode(
        power: PowerDomain?,
        phone: String,
    ): Either<BasePayloadResponse<EmptyObject>> = client.execute {
        post(RESEND_AUTH_CODE_ENDPOINT) {
            contentType(ContentType.Application.Json)
            setBody(
                ResendAuthCodeDTO(
                    phone = phone,
                    complexity = power?.complexity.orEmpty(),
                    prefix = power?.prefix.orEmpty(),
                    nonce = power?.nonce.orEmpty(),
                ),
            )
        }.body()
    }

    /**
     * Each path is used by exactly one method, so editing one changes only that flow.
     */
    companion object {
        private const val VERIFY_PHONE_CODE_ENDPOINT = "/api/_/auth/v1/verify_phone"
        private const val VERIFY_AUTH_CODE_ENDPOINT = "/api/_/auth/v1/verify_2fa"
        private const val VERIFY_RESTORE_PASSWORD_ENDPOINT = "/api/_/auth/v1/verify_restore_password_otp"
        private const val RESEND_AUTH_CODE_ENDPOINT = "/api/_/auth/v1/resend_sms"
    }
}
