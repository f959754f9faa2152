/*
 * Serializable reply to token registration, carrying only a nullable status string.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.Serializable

@Serializable
class RegisterFirebaseTokenResponse(
    val status: String?,
)
