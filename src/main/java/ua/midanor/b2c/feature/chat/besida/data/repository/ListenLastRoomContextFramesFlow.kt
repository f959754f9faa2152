/*
 * Narrows a stream of socket frames to the join responses they carry. Each collect subscribes to
 * upstream again, and frames holding any other response are skipped.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class ListenLastRoomContextFramesFlow(
    private val upstream: Flow<WebSocketFrame>,
) : Flow<JoinResponse> {
    override suspend fun collect(
        collector: FlowCollector<JoinResponse>,
    ) {
        upstream.collect { frame ->
            val response = (frame as WebSocketFrame.Data).response
            if (response is JoinResponse) {
                collector.emit(response)
            }
        }
    }
}
