/*
 * Serializable per-company login entry in which every field is nullable, including the access
 * token.
 */
package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthSettings(
    val accessToken: String?,
    val companyId: Long?,
    val companyName: String?,
    val companyLogo: String?,
)
