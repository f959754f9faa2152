/*
 * Watches for 429 responses and hands the server origin of the request that got them to an IpsPow
 * provider. It never alters the response. Because the provider is a factory lambda, a fresh lookup
 * happens on each 429.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.Url
import io.ktor.http.decodeURLPart
import io.ktor.http.protocolWithAuthority

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.StandaloneResponse
import ua.midanor.b2c.library.network.common.provider.IpsPowProvider

class StandaloneIpsPowInterceptor(
    private val ipsPowProvider: () -> IpsPowProvider
) : StandaloneInterceptor {

    override fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse
    ): StandaloneResponse =
        when (response.code) {
            // 429 Too Many Requests
            429 -> {
                // The URL is decoded before parsing, and it comes from the modified request, so it
                // reflects any rewriting done in prepareRequest rather than the caller's original
                // URL.
                val requestUrl = Url(modifiedRequest.url.decodeURLPart())

                // protocolWithAuthority keeps only the scheme, host and any port, without path or
                // query. The call runs for its side effect, and its result is not used.
                ipsPowProvider().processIpsPow(requestUrl.protocolWithAuthority)

                // The same response object is returned, so later handling still sees the 429.
                response
            }

            else -> response
        }
}
