/*
 * Wraps an untyped upstream flow so that collecting it yields only the unarchive-room responses
 * answering one request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnarchiveRoomResponse

internal class UnarchiveRoomRequestFlow(
    private val upstream: Flow<*>,
    private val request: SocketRequest
) : Flow<UnarchiveRoomResponse> {
    override suspend fun collect(collector: FlowCollector<UnarchiveRoomResponse>) {
        // Every collection creates its own filtering collector and collects upstream anew, so
        // separate collectors never share filtering state.
        upstream.collect(UnarchiveRoomRequestCollector(collector, request))
    }
}
