/*
 * Forwards to the wrapped collector only the socket responses whose request id equals the bound
 * request's id, and drops all others.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Passes on only the responses that answer the given request.
class UnbanRoomResponseFlowCollector<T>(
    private val unbanRoomResponseCollector: FlowCollector<T>,
    private val request: SocketRequest,
) : FlowCollector<T> {
    override suspend fun emit(socketResponse: T) {
        // Every emitted value must be a SocketResponse, or this cast throws ClassCastException.
        val response = socketResponse as SocketResponse
        if (response.requestId == request.requestId) {
            // Passes the original value, still typed as T, downstream.
            unbanRoomResponseCollector.emit(socketResponse)
        }
    }
}
