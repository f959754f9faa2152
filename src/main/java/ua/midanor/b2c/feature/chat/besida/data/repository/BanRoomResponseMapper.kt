/*
 * Turns raw socket frames into ban-room responses, forwarding each Data frame whose response is a
 * BanRoomResponse and skipping the rest.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class BanRoomResponseMapper(
    private val collector: FlowCollector<BanRoomResponse>
) : FlowCollector<WebSocketFrame> {
    /**
     * Every frame must be WebSocketFrame.Data: the hard cast throws ClassCastException for any
     * other kind, while a Data frame holding another response type is skipped.
     */
    override suspend fun emit(value: WebSocketFrame) {
        ((value as WebSocketFrame.Data).response as? BanRoomResponse)?.let { response ->
            collector.emit(response)
        }
    }
}
