/*
 * Serializable record of a nullable name, description and template string.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.Serializable

@Serializable
class RequisitesDto(
    val name: String?,
    val description: String?,
    val template: String?,
)
