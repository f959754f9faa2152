/*
 * Serializable request body carrying the password, the `phone` value under the "phone_email" key,
 * and the three prefix values (complexity, nonce, prefix).
 */
package ua.midanor.b2b.feature_authorization_kmm.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyPasswordRequestDTO(
    @SerialName("password") val password: String,
    @SerialName("phone_email") val phone: String,
    @SerialName("pow_complexity") val complexity: String,
    @SerialName("pow_nonce") val nonce: String,
    @SerialName("pow_prefix") val prefix: String,
)
