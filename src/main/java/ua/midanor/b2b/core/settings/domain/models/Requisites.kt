/*
 * Serializable holder of a name, description and template, any of which may be null.
 */
package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Requisites(
    val name: String?,
    val description: String?,
    val template: String?,
)
