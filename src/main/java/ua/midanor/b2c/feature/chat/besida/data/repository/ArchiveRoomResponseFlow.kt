/*
 * Narrows a source flow of archive-room responses to the one request it holds; each collect
 * subscribes to the source through a fresh ArchiveRoomResponseFilter.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ArchiveRoomResponse

class ArchiveRoomResponseFlow(
    private val source: Flow<ArchiveRoomResponse>,
    private val request: SocketRequest
) : Flow<ArchiveRoomResponse> {
    override suspend fun collect(collector: FlowCollector<ArchiveRoomResponse>) {
        // The flow stays cold: the source is collected only when a collector arrives, and each
        // collector gets its own filter.
        source.collect(ArchiveRoomResponseFilter(collector, request))
    }
}
