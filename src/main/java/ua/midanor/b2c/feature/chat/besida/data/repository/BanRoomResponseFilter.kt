/*
 * Wraps a downstream collector so that ban-room responses are forwarded only when their requestId
 * equals that of the stored request; every other response is dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse

// Passes on only the responses that answer the given request.
class BanRoomResponseFilter(
    private val collector: FlowCollector<BanRoomResponse>,
    private val request: SocketRequest
) : FlowCollector<BanRoomResponse> {
    override suspend fun emit(value: BanRoomResponse) {
        // A response with a different requestId is discarded immediately; nothing is kept, so a
        // mismatch is never retried or passed on later.
        if (value.requestId == request.requestId) {
            collector.emit(value)
        }
    }
}
