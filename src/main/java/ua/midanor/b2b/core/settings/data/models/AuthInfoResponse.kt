/*
 * Decodes the auth_info JSON array into AuthInfoDto entries; the list may be null or empty.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInfoResponse(
    @SerialName("auth_info") val authInfo: List<AuthInfoDto>?
)
