/*
 * Adapts a flow of socket frames into a flow of ban-room responses by collecting the frames
 * through a BanRoomResponseMapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class BanRoomResponseMapperFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<BanRoomResponse> {
    override suspend fun collect(collector: FlowCollector<BanRoomResponse>) {
        // Each collect builds its own mapper, and any exception the mapper's cast throws ends this
        // collection.
        source.collect(BanRoomResponseMapper(collector))
    }
}
