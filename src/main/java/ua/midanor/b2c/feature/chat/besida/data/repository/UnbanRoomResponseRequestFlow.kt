/*
 * Pairs a flow of unban responses with a socket request; each collect re-collects flow through an
 * UnbanRoomResponseFlowCollector built from the downstream collector and that request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.UnbanRoomResponse

class UnbanRoomResponseRequestFlow(
    val flow: Flow<UnbanRoomResponse>,
    val request: SocketRequest,
) : Flow<UnbanRoomResponse> {
    override suspend fun collect(collector: FlowCollector<UnbanRoomResponse>) =
        flow.collect(UnbanRoomResponseFlowCollector(collector, request))
}
