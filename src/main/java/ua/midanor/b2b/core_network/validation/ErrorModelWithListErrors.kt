/*
 * Error body whose errors map each field to a list of messages; every property has a default, so
 * absent keys still decode.
 */
package ua.midanor.b2b.core_network.validation

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModelWithListErrors(
    override val success: Boolean = true,
    override val code: String? = null,
    override val reason: String? = null,
    override val message: String? = null,

    val errors: Map<String, List<String>>? = null

) : BaseErrorModel()
