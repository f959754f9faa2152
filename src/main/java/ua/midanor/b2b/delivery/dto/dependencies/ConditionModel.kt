/*
 * Serializable key/value/operator triple whose fields all default to null when absent from the
 * input.
 */
package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class ConditionModel(
    val key: String? = null,
    val value: String? = null,
    val operator: String? = null
)
