/*
 * Serializable user record that pairs nullable profile strings and a token with three required
 * boolean flags about company, password and email state.
 */
package ua.midanor.b2b.core.authorization.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UserDTO(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val hasCompany: Boolean,
    val hasSetPassword: Boolean,
    val hasValidEmail: Boolean,
    val language: String?,
    val phone: String?,
    val token: String?
)
