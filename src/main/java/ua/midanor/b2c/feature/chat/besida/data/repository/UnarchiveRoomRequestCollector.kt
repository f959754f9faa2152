/*
 * Filters a stream of socket responses down to the unarchive-room replies whose request id equals
 * that of one stored request, and forwards them downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse

// Passes on only the responses that answer the given request.
internal class UnarchiveRoomRequestCollector(
    private val downstream: FlowCollector<UnarchiveRoomResponse>,
    private val request: SocketRequest
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only SocketResponse values, or this cast throws ClassCastException; a
        // value whose id matches must also be an UnarchiveRoomResponse.
        val response = value as SocketResponse
        if (response.requestId == request.requestId) {
            downstream.emit(value as UnarchiveRoomResponse)
        }
    }
}
