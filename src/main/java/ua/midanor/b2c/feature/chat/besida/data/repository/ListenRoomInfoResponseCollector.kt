/*
 * Collector that casts each incoming frame to WebSocketFrame.Data and forwards its response only
 * if it is a RoomInfoResponse. Other responses are dropped without error.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenRoomInfoResponseCollector<T>(
    private val collector: FlowCollector<RoomInfoResponse>
) : FlowCollector<T> {
    /**
     * Frames that are not Data make this cast throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as WebSocketFrame.Data).response.let {
            if (it is RoomInfoResponse) {
                collector.emit(it)
            }
        }
    }
}
