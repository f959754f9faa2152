/*
 * Collector that casts each incoming value to WebSocketFrame.Data and forwards its response
 * downstream only when it is a LatticeOnlineResponse, dropping every other response type silently.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class GetRoomsResponseFramesCollector<T>(
    private val collector: FlowCollector<LatticeOnlineResponse>
) : FlowCollector<T> {
    /**
     * A value that is not WebSocketFrame.Data throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        (value as WebSocketFrame.Data).response.let {
            if (it is LatticeOnlineResponse) {
                collector.emit(it)
            }
        }
    }
}
