/*
 * Carries one field, enable, typed as String, so it serializes as JSON text, not a boolean.
 */
package ua.midanor.b2b.feature.settings.source.request

import kotlinx.serialization.Serializable

@Serializable
data class SetToggleRequestBody(
    val enable: String,
)
