/*
 * Serializable payload pairing a phone number with optional pow_ prefixed fields and a type.
 */
package ua.midanor.b2b.kmm.feature.sms.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three pow fields may be null, and type defaults to "two_factor".
 */
@Serializable
internal data class ResendAuthCodeDTO(
    val phone: String,
    @SerialName("pow_complexity")
    val complexity: String?,
    @SerialName("pow_prefix")
    val prefix: String?,
    @SerialName("pow_nonce")
    val nonce: String?,
    val type: String = "two_factor",
)
