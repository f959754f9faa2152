/*
 * Holds a login, password and one-time code as a serializable request body, with three optional
 * pow values sent alongside them.
 */
package ua.midanor.b2b.kmm.feature.sms.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The password field has no SerialName, so it is serialized under its own property name.
 */
@Serializable
data class VerifyAuthSmsCodeDTO(
    @SerialName("phone_email")
    val login: String,
    val password: String,
    @SerialName("otp")
    val otp: String,
    @SerialName("pow_complexity")
    val complexity: String?,
    @SerialName("pow_prefix")
    val prefix: String?,
    @SerialName("pow_nonce")
    val nonce: String?,
)
