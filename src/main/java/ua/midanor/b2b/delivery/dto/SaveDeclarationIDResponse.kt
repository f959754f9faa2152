/*
 * Serializable result of saving a declaration ID, with optional error details.
 */
package ua.midanor.b2b.delivery.dto

import java.util.HashMap
import kotlinx.serialization.Serializable

/**
 * When decoding, missing fields take their defaults: success is true and the rest are null.
 */
@Serializable
data class SaveDeclarationIDResponse(
    val success: Boolean? = true,
    val error: String? = null,
    val reason: String? = null,
    val errors: HashMap<String, String>? = null,
)
