/*
 * Narrows a source flow of ban-room responses to one request by collecting the source through a
 * new BanRoomResponseFilter on every collect call.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.BanRoomResponse

class BanRoomResponseFlow(
    private val source: Flow<BanRoomResponse>,
    private val request: SocketRequest
) : Flow<BanRoomResponse> {
    override suspend fun collect(collector: FlowCollector<BanRoomResponse>) {
        // Filtering happens only while a collector is active; each call builds a separate filter
        // around that caller's collector.
        source.collect(BanRoomResponseFilter(collector, request))
    }
}
