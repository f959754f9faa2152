/*
 * Forwards a ban... no: Wraps a downstream collector so that archive-room responses are passed on
 * only when they carry the stored request's id, and all other responses are dropped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ArchiveRoomResponse

// Passes on only the responses that answer the given request.
class ArchiveRoomResponseFilter(
    private val collector: FlowCollector<ArchiveRoomResponse>,
    private val request: SocketRequest
) : FlowCollector<ArchiveRoomResponse> {
    override suspend fun emit(value: ArchiveRoomResponse) {
        // The match is plain equality on requestId; a response for any other request is discarded
        // at once and is never buffered for later.
        if (value.requestId == request.requestId) {
            collector.emit(value)
        }
    }
}
