/*
 * Passes on only the room info payloads found in socket data frames, unwrapped from the frame.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class RoomInfoFrameCollector(
    private val collector: FlowCollector<RoomInfoResponse>
) : FlowCollector<WebSocketFrame.Data> {
    override suspend fun emit(value: WebSocketFrame.Data) {
        // Frames carrying any other response type cast to null and return early.
        val response = value.response as? RoomInfoResponse ?: return
        collector.emit(response)
    }
}
