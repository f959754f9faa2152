/*
 * Turns a flow of socket data frames into a flow of room info responses.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class RoomInfoFrameFlow(
    private val upstream: Flow<WebSocketFrame.Data>
) : Flow<RoomInfoResponse> {
    override suspend fun collect(collector: FlowCollector<RoomInfoResponse>) {
        // Every collect wraps the caller's collector in a fresh filter and runs upstream through
        // it.
        upstream.collect(RoomInfoFrameCollector(collector))
    }
}
