/*
 * Defines a kotlinx.serialization request body that holds one contact string and three pow_
 * values, all typed as strings.
 */
package ua.midanor.b2b.feature.password.recovery.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The phone property is written under the key phone_email, and its pow_ keys match those in
 * ChangePasswordRequestDTO.
 */
@Serializable
data class RestorePasswordRequestDTO(
    @SerialName("phone_email") val phone: String,
    @SerialName("pow_complexity") val complexity: String,
    @SerialName("pow_nonce") val nonce: String,
    @SerialName("pow_prefix") val prefix: String,
)
