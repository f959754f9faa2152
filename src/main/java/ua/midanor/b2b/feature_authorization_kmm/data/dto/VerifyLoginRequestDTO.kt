/*
 * Serializable login-verification request that sends the phone value under phone_email, together
 * with the required pow_ prefix, nonce and complexity.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * clientInfo defaults to null, so it is left out of the encoded JSON unless the Json instance
 * enables encodeDefaults.
 */
@Serializable
data class VerifyLoginRequestDTO(
    @SerialName("client_info_json")
    val clientInfo: String? = null,
    @SerialName("phone_email")
    val phone: String,
    @SerialName("pow_complexity")
    val complexity: String,
    @SerialName("pow_nonce")
    val nonce: String,
    @SerialName("pow_prefix")
    val prefix: String
)
