/*
 * Serializable node holding a key, value and operator plus nested rule and condition lists; every
 * field defaults to null when missing.
 */
package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class DependenceModel(
    val key: String? = null,
    val rules: ArrayList<RuleModel>? = null,
    val value: String? = null,
    val operator: String? = null,
    val conditions: ArrayList<ConditionModel>? = null
)
