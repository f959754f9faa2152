/*
 * Exposes the lattice rooms payloads of a socket frame flow as a flow of their own.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeRoomsResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class LatticeRoomsFrameFlow(
    private val upstream: Flow<WebSocketFrame.Data>
) : Flow<LatticeRoomsResponse> {
    override suspend fun collect(collector: FlowCollector<LatticeRoomsResponse>) {
        // Each collect call collects upstream anew through a new filtering collector, suspending
        // until upstream completes.
        upstream.collect(LatticeRoomsFrameCollector(collector))
    }
}
