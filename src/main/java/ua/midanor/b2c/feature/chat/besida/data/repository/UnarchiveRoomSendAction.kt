/*
 * Holds an unarchive-room request and the repository, and when invoked sends that request through
 * the repository's besida connection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.UnarchiveRoomRequest
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

private class UnarchiveRoomSendAction(
    private val repository: RoomActionsBesidaRepositoryImpl,
    private val request: UnarchiveRoomRequest
) {
    suspend fun invoke(collector: FlowCollector<in WebSocketFrame>) {
        // The request is cast to SocketRequest before sending, and nothing is emitted to the
        // collector, so the call yields no frames.
        repository.besidaConnection.send(request as SocketRequest)
    }
}
