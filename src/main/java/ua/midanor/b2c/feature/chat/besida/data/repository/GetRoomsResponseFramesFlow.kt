/*
 * Wraps a frame flow so each collection routes the frames through GetRoomsResponseFramesCollector,
 * which keeps only LatticeOnlineResponse values.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.LatticeOnlineResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

/**
 * Emits online-status responses only
 */
class GetRoomsResponseFramesFlow(
    private val upstream: Flow<WebSocketFrame>
) : Flow<LatticeOnlineResponse> {
    override suspend fun collect(collector: FlowCollector<LatticeOnlineResponse>) {
        // Nothing runs until collect is called, and each call collects upstream anew. Any non-Data
        // frame makes the collector's cast throw, ending the collection.
        upstream.collect(GetRoomsResponseFramesCollector(collector))
    }
}
