/*
 * Turns an untyped upstream flow of websocket frames into a flow of unarchive-room responses.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse

internal class UnarchiveRoomResponseFlow(
    private val upstream: Flow<*>
) : Flow<UnarchiveRoomResponse> {
    override suspend fun collect(collector: FlowCollector<UnarchiveRoomResponse>) {
        // Each collect call wraps the caller's collector in a new filter and collects upstream
        // once.
        upstream.collect(UnarchiveRoomResponseCollector(collector))
    }
}
