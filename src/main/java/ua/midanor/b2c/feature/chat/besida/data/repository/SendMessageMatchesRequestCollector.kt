/*
 * Passes values on to a wrapped collector only when their requestId equals that of one socket
 * request, silently dropping the rest.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class SendMessageMatchesRequestCollector<T>(
    private val collector: FlowCollector<T>,
    private val request: SocketRequest
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a SocketResponse, since the cast throws ClassCastException otherwise.
        if ((value as SocketResponse).requestId == request.requestId) collector.emit(value)
    }
}
