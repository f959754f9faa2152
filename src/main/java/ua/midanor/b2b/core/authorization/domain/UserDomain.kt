/*
 * Holds a user's profile fields, three status flags and a token, all required, unvalidated.
 */
package ua.midanor.b2b.core.authorization.domain

data class UserDomain(
    val birthday: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val hasCompany: Boolean,
    val hasSetPassword: Boolean,
    val hasValidEmail: Boolean,
    val language: String,
    val phone: String,
    val token: String
)
