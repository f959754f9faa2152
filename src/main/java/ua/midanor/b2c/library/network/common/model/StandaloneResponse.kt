/*
 * Carries a response's status code and headers to interceptor callbacks.
 */
package ua.midanor.b2c.library.network.common.model

data class StandaloneResponse(
    val headers: Headers,
    val code: Int,
)
