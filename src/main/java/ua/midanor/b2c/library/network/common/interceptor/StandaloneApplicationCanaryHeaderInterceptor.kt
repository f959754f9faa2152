/*
 * Adds an X-Test-Mode header to each outgoing request while the canary back end is enabled, and
 * returns the request unchanged otherwise.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.CanaryHostProvider

class StandaloneApplicationCanaryHeaderInterceptor(
    private val canaryHostProvider: CanaryHostProvider,
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest =
        if (canaryHostProvider.isEnabledCanaryBackEnd) {
            request.copy(
                headers = request.headers.copy().apply {
                    // This branch only runs when the flag is true, so the header value is always
                    // "true".
                    add("X-Test-Mode", canaryHostProvider.isEnabledCanaryBackEnd.toString())
                }
            )
        } else {
            request
        }
}
