/*
 * Response that may carry an error, a reason, keyed error lists or a declaration_id.
 */
package ua.midanor.b2b.delivery.dto

import java.util.HashMap

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys still decode.
 */
@Serializable
data class CreateModelResponse(
    val error: String? = null,
    val reason: String? = null,
    val errors: HashMap<String, List<String>>? = null,
    val declaration_id: String? = null
)
