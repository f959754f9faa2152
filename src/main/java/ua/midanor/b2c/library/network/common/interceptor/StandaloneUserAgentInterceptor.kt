/*
 * Sets a User-Agent header from the provider on each request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.UserAgentProvider

class StandaloneUserAgentInterceptor(
    private val userAgentProvider: UserAgentProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // The value is read once before the copy and added without a null check.
        val userAgent = userAgentProvider.userAgent
        return request.copy(headers = request.headers.copy().apply {
            add("User-Agent", userAgent)
        })
    }
}
