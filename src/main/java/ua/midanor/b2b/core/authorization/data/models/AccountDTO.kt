/*
 * JSON model of an account whose email, full name and token values may each be null.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDTO(
    @SerialName("email") val email: String?,
    @SerialName("fullName") val fullName: String?,
    @SerialName("token") val token: String?,
)
