/*
 * Serializable pair of a nullable day count and an active flag.
 */
package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class DeactivationStatus(
    val daysLeft: Int?,
    val isActive: Boolean,
)
