/*
 * Serializable wrapper pairing a payload with a success flag and optional code.
 */
package ua.midanor.b2c.library.network.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class PayloadResponse<Payload, StatusCode>(
    val payload: Payload,
    val success: Boolean,
    val code: StatusCode? = null
)
