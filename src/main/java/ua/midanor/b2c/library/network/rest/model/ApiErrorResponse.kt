/*
 * Serializable error body with a nullable message, typed details and a typed status code; only
 * code has a default of null, so only code may be left out when decoding.
 */
package ua.midanor.b2c.library.network.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse<StatusCode : Any, DetailedError : Any>(
    val message: String?,
    val errors: DetailedError?,
    val code: StatusCode? = null
)
