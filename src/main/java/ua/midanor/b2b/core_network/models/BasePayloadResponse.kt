/*
 * Serializable reply envelope: status code, success flag, optional message and typed payload.
 */
package ua.midanor.b2b.core_network.models

import kotlinx.serialization.Serializable

@Serializable
data class BasePayloadResponse<out T>(
    val code: String,
    val message: String?,
    val payload: T? = null,
    val success: Boolean
)
