/*
 * Serializable payload carrying a phone and otp, plus three nullable values stored under pow_
 * keys.
 */
package ua.midanor.b2b.kmm.feature.sms.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only phone and otp are required; the other three fields may be null.
 */
@Serializable
internal data class VerifyRestorePasswordSmsCodeDTO(
    @SerialName("pow_complexity") val complexity: String?,
    @SerialName("pow_prefix") val prefix: String?,
    @SerialName("pow_nonce") val nonce: String?,
    val phone: String,
    val otp: String,
)
