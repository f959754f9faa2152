/*
 * Narrows a room info response flow to the replies for one request by collecting the source
 * through a RoomInfoRequestMatchingCollector bound to that request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.RoomInfoResponse

class RoomInfoRequestMatchingFlow(
    private val source: Flow<RoomInfoResponse>,
    private val request: SocketRequest
) : Flow<RoomInfoResponse> {

    /**
     * Each collect call starts a new collection of the source, with the same request every time.
     */
    override suspend fun collect(collector: FlowCollector<RoomInfoResponse>) {
        source.collect(
            RoomInfoRequestMatchingCollector(
                downstream = collector,
                request = request
            )
        )
    }

}
