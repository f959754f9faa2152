/*
 * Deserializes a toggle reply, which carries a status string and an optional reason.
 */
package ua.midanor.b2b.feature.settings.source.response

import kotlinx.serialization.Serializable

@Serializable
data class ToggleResponse(
    val status: String,
    val reason: String?,
)
