/*
 * Serializable error body whose errors field maps each key to one string message.
 */
package ua.midanor.b2b.core_network.validation

import kotlinx.serialization.Serializable

/**
 * Defaults let bodies with absent keys still decode.
 */
@Serializable
data class ErrorModelWithStringErrors(
    override val success: Boolean = true,
    override val code: String? = null,
    override val reason: String? = null,
    override val message: String? = null,
    val errors: Map<String, String>? = null
) : BaseErrorModel()
