/*
 * Deactivation state read from JSON with snake_case keys; daysCount may be null, isDeactivated
 * must be a boolean.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeactivationStatusDto(
    @SerialName("days_count")
    val daysCount: Int?,
    @SerialName("is_deactivated")
    val isDeactivated: Boolean
)
