/*
 * Filters error responses for one request: a value is passed to the wrapped collector only when
 * its requestId equals the given request's requestId, and every other value is dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

class MatchesRequestByIdCollector(
    private val collector: FlowCollector<ErrorResponse>,
    private val request: SocketRequest,
) : FlowCollector<ErrorResponse> {
    override suspend fun emit(value: ErrorResponse) {
        if (value.requestId == request.requestId) {
            collector.emit(value)
        }
    }
}
