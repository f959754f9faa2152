/*
 * Wraps a downstream collector and filters it by request id: each emit compares the value's
 * requestId with the requestId of the bound request.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Passes on only the responses whose request id matches the given request.
internal class ResponseRequestCollector<T>(
    private val collector: FlowCollector<T>,
    private val request: SocketRequest,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Precondition: each value must be a SocketResponse, or the cast throws ClassCastException
        // and ends collection.
        value as SocketResponse
        // Mismatched values are discarded rather than buffered, so a late collector never sees
        // them.
        if (value.requestId == request.requestId) {
            collector.emit(value)
        }
    }
}
