/*
 * Carries a request URL and its headers through interceptor code.
 */
package ua.midanor.b2c.library.network.common.model

data class StandaloneRequest(
    val url: String,
    val headers: Headers,
)
