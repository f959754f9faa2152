/*
 * Declares the suspending calls behind SMS code handling: resending a login code and checking a
 * code for login, password restore or phone confirmation. Each call returns an Either wrapping a
 * BasePayloadResponse, and the power argument may be null.
 */
package ua.midanor.b2b.kmm.feature.sms.data.source

import ua.midanor.b2b.core.authorization.data.models.VerifyAuthResponseDTO
import ua.midanor.b2b.core.authorization.data.models.VerifyRestorePasswordResponseDTO
import ua.midanor.b2b.core.authorization.domain.PowerDomain
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.models.BasePayloadResponse
import ua.midanor.b2b.core_network.models.EmptyObject

interface SmsConfirmDataSource {
    suspend fun resendAuthSmsCode(
        power: PowerDomain?,
        phone: String,
    ): Either<BasePayloadResponse<EmptyObject>>

    /**
     * Unlike the other checks, this one sends the login and password with the otp, and its payload
     * is a VerifyAuthResponseDTO rather than an empty object.
     */
    suspend fun verifyAuthSmsCode(
        power: PowerDomain?,
        login: String,
        password: String,
        otp: String,
    ): Either<BasePayloadResponse<VerifyAuthResponseDTO>>

    suspend fun verifyRestorePassword(
        power: PowerDomain?,
        phone: String,
        otp: String,
    ): Either<BasePayloadResponse<VerifyRestorePasswordResponseDTO>>

    suspend fun verifyPhoneSmsCode(
        power: PowerDomain?,
        phone: String,
        code: String,
    ): Either<BasePayloadResponse<EmptyObject>>
}
