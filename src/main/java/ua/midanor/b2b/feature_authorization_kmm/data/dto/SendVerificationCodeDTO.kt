/*
 * Serializable payload holding a phone number and three pow_ values, each stored under its serial
 * name.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only phone is non-nullable; each pow value may be null.
 */
@Serializable
internal data class SendVerificationCodeDTO(
    @SerialName("pow_complexity") val complexity: String?,
    @SerialName("pow_prefix") val prefix: String?,
    @SerialName("pow_nonce") val nonce: String?,
    @SerialName("phone") val phone: String,
)
