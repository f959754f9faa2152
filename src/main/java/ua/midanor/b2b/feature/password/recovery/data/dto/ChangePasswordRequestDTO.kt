/*
 * Defines a kotlinx.serialization request body that holds an email, a password, a token and three
 * string values sent under pow_ keys.
 */
package ua.midanor.b2b.feature.password.recovery.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three pow fields get renamed keys, and the other fields serialize under their property
 * names.
 */
@Serializable
data class ChangePasswordRequestDTO(
    val email: String,
    val password: String,
    val token: String,
    @SerialName("pow_complexity")
    val complexity: String,
    @SerialName("pow_nonce")
    val nonce: String,
    @SerialName("pow_prefix")
    val prefix: String
)
