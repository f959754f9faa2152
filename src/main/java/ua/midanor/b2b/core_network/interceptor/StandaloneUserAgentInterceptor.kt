/*
 * Adds the User-Agent header through request.copy, with the new value put into headers.copy()
 * rather than into request.headers.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.UserAgentProvider

/**
 * Adds the User-Agent header to every request.
 */
class StandaloneUserAgentInterceptor(
    private val userAgentProvider: UserAgentProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest =
        request.copy(
            headers = request.headers.copy().apply {
                // The provider is read on each prepareRequest call, so a changed value reaches the
                // next request.
                add("User-Agent", userAgentProvider.userAgent)
            }
        )

}
