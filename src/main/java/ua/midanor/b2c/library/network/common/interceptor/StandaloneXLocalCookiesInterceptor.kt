/*
 * Reports whether cookies were generated locally by adding an x-local-cookie header to each
 * request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.CookieGeneratedSourceProvider

class StandaloneXLocalCookiesInterceptor(
    private val cookieGeneratedSourceProvider: CookieGeneratedSourceProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        val isCookiesGeneratedLocally = cookieGeneratedSourceProvider.isCookieGeneratedLocally
        return request.copy(headers = request.headers.copy().apply {
            // The Boolean is sent as its string form, either "true" or "false".
            add("x-local-cookie", isCookiesGeneratedLocally.toString())
        })
    }
}
