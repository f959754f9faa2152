/*
 * Adds the push token as a header when the provider returns one. The suspending lookup is bridged
 * into the synchronous prepareRequest hook.
 */
package ua.midanor.b2c.library.network.common.interceptor

import kotlinx.coroutines.runBlocking

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.PushTokenProvider

class StandalonePushTokenInterceptor(
    private val pushTokenProvider: PushTokenProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // runBlocking holds the calling thread until getToken finishes. A null token returns the
        // request without the header.
        val pushToken = runBlocking { pushTokenProvider.getToken() } ?: return request
        return request.copy(headers = request.headers.copy().apply {
            add("Push-Token", pushToken)
        })
    }
}
