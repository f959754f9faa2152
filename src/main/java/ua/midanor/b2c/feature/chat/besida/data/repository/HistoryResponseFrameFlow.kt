/*
 * Turns a WebSocketFrame flow into a cold HistoryResponse flow. Each collect call collects the
 * source again through a new HistoryResponseFrameCollector, which filters out everything but
 * history responses.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.HistoryResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class HistoryResponseFrameFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<HistoryResponse> {
    override suspend fun collect(collector: FlowCollector<HistoryResponse>) {
        source.collect(HistoryResponseFrameCollector(collector))
    }
}
