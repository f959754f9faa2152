/*
 * Flow stage that turns a stream of WebSocket data frames into a stream of ErrorResponse values by
 * collecting the upstream through ListenErrorsFramesCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenErrorsFramesFlow(
    private val flow: Flow<WebSocketFrame.Data>
) : Flow<ErrorResponse> {
    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        // A new filtering collector wraps each downstream collector, so separate collections share
        // no state.
        flow.collect(ListenErrorsFramesCollector(collector))
    }
}
