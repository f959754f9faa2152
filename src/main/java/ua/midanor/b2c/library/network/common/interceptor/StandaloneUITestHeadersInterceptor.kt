/*
 * Copies every header pair from the UI-test provider onto each request. An empty provider map
 * yields the request with only a copied header set.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.UITestsHeadersProvider

class StandaloneUITestHeadersInterceptor(
    private val headersProvider: UITestsHeadersProvider
) : StandaloneInterceptor {
    
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request.copy(headers = request.headers.copy().apply { 
            // Pairs are added one at a time, so a key that is already on the request gets a second
            // entry rather than replacing the first.
            headersProvider.headers.forEach { (key, value) ->
                add(key, value)
            }
        })
    }
}
