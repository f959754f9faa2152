/*
 * Narrows a response stream to one request by comparing request ids; ContextBesidaSendRequestFlow
 * wraps each downstream collector in it.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

/** Passes on only responses whose request id matches the given request. */
class ContextBesidaSendRequestCollector<T>(
    private val collector: FlowCollector<T>,
    private val request: SocketRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be SocketResponse for this cast; the uncast value is what gets emitted, so
        // its type T is kept.
        val response = value as SocketResponse
        when (response.requestId == request.requestId) {
            false -> Unit
            else -> collector.emit(value)
        }
    }
}
