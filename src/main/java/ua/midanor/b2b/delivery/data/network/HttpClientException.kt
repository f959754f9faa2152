/*
 * Carries a failed request's HTTP status code, error kind and decoded error details.
 */
package ua.midanor.b2b.delivery.data.network

import kotlinx.serialization.json.JsonObject

internal class HttpClientException(
    message: String? = null,
    val code: Int? = 0,
    val kind: String? = "",
    val action: String? = "",
    val errors: JsonObject? = null,
) : Exception(message)
