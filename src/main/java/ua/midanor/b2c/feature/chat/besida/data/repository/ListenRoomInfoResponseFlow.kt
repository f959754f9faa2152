/*
 * Narrows a frame flow to room-info responses by collecting the upstream through
 * ListenRoomInfoResponseCollector. Each collect call starts a fresh upstream collection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

/**
 * Emits room-data responses only
 */
class ListenRoomInfoResponseFlow(
    private val upstream: Flow<WebSocketFrame>
) : Flow<RoomInfoResponse> {
    override suspend fun collect(collector: FlowCollector<RoomInfoResponse>) {
        upstream.collect(ListenRoomInfoResponseCollector(collector))
    }
}
