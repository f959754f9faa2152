/*
 * Unwraps websocket data frames and forwards only those whose payload is an unarchive-room
 * response, dropping other response types.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

// Passes on only the frames that carry an unarchive response.
internal class UnarchiveRoomResponseCollector(
    private val downstream: FlowCollector<UnarchiveRoomResponse>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only WebSocketFrame.Data, or this cast throws; no request id is
        // compared here, so any unarchive response passes.
        val response = (value as WebSocketFrame.Data).response
        val unarchiveRoomResponse: UnarchiveRoomResponse? = response as? UnarchiveRoomResponse
        if (unarchiveRoomResponse != null) {
            downstream.emit(unarchiveRoomResponse)
        }
    }
}
