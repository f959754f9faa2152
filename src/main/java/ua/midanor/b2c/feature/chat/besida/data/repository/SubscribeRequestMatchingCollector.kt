/*
 * Lets a response through only if its requestId matches the requestId of the stored request, so
 * subscribe replies meant for other requests are skipped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

/** Passes on only the responses that answer the given request. */
class SubscribeRequestMatchingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val request: SocketRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value is treated as a SocketResponse for this comparison.
        if ((value as SocketResponse).requestId == request.requestId) {
            downstream.emit(value)
        }
    }

}
