/*
 * Unwraps socket data frames into lattice rooms responses for a downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class LatticeRoomsFrameCollector(
    private val collector: FlowCollector<LatticeRoomsResponse>
) : FlowCollector<WebSocketFrame.Data> {
    override suspend fun emit(value: WebSocketFrame.Data) {
        // The as? cast yields null for any other payload type, so that frame is dropped without
        // emitting.
        val response = value.response as? LatticeRoomsResponse ?: return
        collector.emit(response)
    }
}
