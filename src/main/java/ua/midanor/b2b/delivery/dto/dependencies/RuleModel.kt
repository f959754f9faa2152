package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

/**
 * What a dependency does to the field or object named by key. A null value leaves that property
 * of the target unchanged; value and text are written only by "set" dependencies.
 */
@Serializable
data class RuleModel(
    val key: String? = null,
    val visibility: Boolean? = null,
    val required: Boolean? = null,
    val locked: Boolean? = null,
    val value: String? = null,
    val text: String? = null,
)
