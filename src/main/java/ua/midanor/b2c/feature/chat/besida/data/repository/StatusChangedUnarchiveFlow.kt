/*
 * Presents the unarchive room payloads of a socket frame flow as their own flow.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class StatusChangedUnarchiveFlow(
    private val upstream: Flow<WebSocketFrame.Data>
) : Flow<UnarchiveRoomResponse> {
    override suspend fun collect(collector: FlowCollector<UnarchiveRoomResponse>) {
        // Each collector gets a new filtering wrapper, and collection ends or fails when upstream
        // does.
        upstream.collect(StatusChangedUnarchiveCollector(collector))
    }
}
