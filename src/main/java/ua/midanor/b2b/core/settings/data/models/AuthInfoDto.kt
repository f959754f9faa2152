/*
 * Holds one decoded authorization entry, mapping snake_case JSON keys to properties; apart from
 * ok, each field accepts a null value.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoDto(
    val ok: Boolean,
    @SerialName("company_id") val companyId: Long?,
    @SerialName("access_token") val accessToken: String?,
    @SerialName("company_logo") val companyLogo: String?,
    @SerialName("company_name") val companyName: String?
)
