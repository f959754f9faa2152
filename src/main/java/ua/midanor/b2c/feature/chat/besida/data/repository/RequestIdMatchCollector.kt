/*
 * Lets through only the socket responses whose requestId equals the requestId of one given
 * request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class RequestIdMatchCollector<T>(
    private val downstream: FlowCollector<T>,
    private val request: SocketRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a SocketResponse, and on a match the original value is re-emitted
        // unchanged.
        if ((value as SocketResponse).requestId == request.requestId) {
            downstream.emit(value)
        }
    }
}
