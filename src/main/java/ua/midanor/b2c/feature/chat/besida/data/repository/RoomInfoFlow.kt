/*
 * Presents a frame flow as a flow of room info responses: each collect call collects the source
 * once, through a new RoomInfoFilteringCollector that wraps the caller's collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class RoomInfoFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<RoomInfoResponse> {

    override suspend fun collect(collector: FlowCollector<RoomInfoResponse>) {
        source.collect(
            RoomInfoFilteringCollector(collector)
        )
    }

}
