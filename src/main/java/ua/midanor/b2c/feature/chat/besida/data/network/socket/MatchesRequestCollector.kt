package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

/**
 * Passes on only the responses that answer the given request (same requestId); anything that is
 * not a socket response is dropped.
 */
class MatchesRequestCollector<T>(
    private val downstream: FlowCollector<T>,
    private val request: SocketRequest,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as? SocketResponse)?.requestId == request.requestId) downstream.emit(value)
    }
}
