/*
 * Narrows a stream of web socket frames to room info responses and forwards each one to a
 * downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

/** Passes on only the room info responses carried by data frames. */
class RoomInfoFilteringCollector(
    private val downstream: FlowCollector<RoomInfoResponse>
) : FlowCollector<WebSocketFrame> {

    override suspend fun emit(value: WebSocketFrame) {
        // Frames that are not Data, and Data frames whose response is another type, are dropped
        // without emitting.
        val data =
            (value as? WebSocketFrame.Data)?.response as? RoomInfoResponse ?: return
        downstream.emit(data)
    }
}
