/*
 * Unwraps websocket data frames and forwards only those whose payload is an unban-room response,
 * dropping other response types.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnbanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

// Passes on only the frames that carry an unban response.
internal class UnbanRoomResponseCollector(
    private val downstream: FlowCollector<UnbanRoomResponse>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only WebSocketFrame.Data, or this cast throws; no request id is
        // compared, so every unban response passes.
        val response = (value as WebSocketFrame.Data).response
        val unbanRoomResponse: UnbanRoomResponse? = response as? UnbanRoomResponse
        if (unbanRoomResponse != null) {
            downstream.emit(unbanRoomResponse)
        }
    }
}
