/*
 * Serializable request body that carries a phone number and a verification code, plus three
 * nullable pow_ fields.
 */
package ua.midanor.b2b.feature_authorization_kmm.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pow_ fields are nullable, so this body can be built without them, while phone and code must
 * always be given.
 */
@Serializable
internal data class VerifyCodeDTO(
    @SerialName("pow_complexity")
    val complexity: String?,
    @SerialName("pow_prefix")
    val prefix: String?,
    @SerialName("pow_nonce")
    val nonce: String?,
    @SerialName("phone")
    val phone: String,
    @SerialName("verification_code")
    val code: String
)
