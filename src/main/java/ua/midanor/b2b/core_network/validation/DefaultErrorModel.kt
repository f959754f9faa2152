/*
 * Concrete BaseErrorModel where every field has a default.
 */
package ua.midanor.b2b.core_network.validation

import kotlinx.serialization.Serializable

@Serializable
data class DefaultErrorModel(
    override val success: Boolean = true,
    override val code: String? = null,
    override val reason: String? = null,
    override val message: String? = null
) : BaseErrorModel()
