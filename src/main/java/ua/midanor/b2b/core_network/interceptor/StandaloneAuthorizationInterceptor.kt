/*
 * Interceptor that adds a bearer Authorization header when the token provider currently holds a
 * token, and otherwise passes the request through as it is.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider

/**
 * Adds authorization header to the request if the token exists.
 */
class StandaloneAuthorizationInterceptor(
    private val authorizationTokenProvider: AuthorizationTokenProvider
) : StandaloneInterceptor {

    /**
     * The token is read on every call, so a null token returns the very same request instance.
     */
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest =
        authorizationTokenProvider.token?.let { token ->
            request.copy(
                headers = request.headers.copy().apply {
                    add("Authorization", "Bearer $token")
                }
            )
        } ?: request

}
