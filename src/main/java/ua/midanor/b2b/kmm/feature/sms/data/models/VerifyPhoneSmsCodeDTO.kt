/*
 * Holds a phone number and verification code as a serializable body, with the same three optional
 * pow fields as the auth-code model.
 */
package ua.midanor.b2b.kmm.feature.sms.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys come from the SerialName values, not the Kotlin property names, such as code
 * becoming verification_code.
 */
@Serializable
data class VerifyPhoneSmsCodeDTO(
    @SerialName("pow_complexity")
    val complexity: String?,
    @SerialName("pow_prefix")
    val prefix: String?,
    @SerialName("pow_nonce")
    val nonce: String?,
    @SerialName("phone")
    val phone: String,
    @SerialName("verification_code")
    val code: String,
)
