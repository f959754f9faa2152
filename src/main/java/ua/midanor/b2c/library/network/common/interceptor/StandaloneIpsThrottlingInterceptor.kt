/*
 * Adds a throttling token to outgoing requests as a cookie, when one is held. The cookie's domain
 * comes from the application's base host.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.HttpHeaders

import ua.midanor.b2c.library.network.common.IpsThrottlingToken
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.ApplicationDataProvider

class StandaloneIpsThrottlingInterceptor(
    private val ipsThrottlingToken: IpsThrottlingToken,
    private val applicationDataProvider: ApplicationDataProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        val throttlingConstraintToken =
            ipsThrottlingToken.value ?: return request
        return request.copy(headers = request.headers.copy().apply {
            // The text is built by hand as the ccc value followed by max-age=0 and the base host
            // as the domain, all in one Cookie header entry.
            add(
                HttpHeaders.Cookie,
                "ccc=$throttlingConstraintToken; max-age=0; domain=${applicationDataProvider.extra.host.base}"
            )
        })
    }
}
