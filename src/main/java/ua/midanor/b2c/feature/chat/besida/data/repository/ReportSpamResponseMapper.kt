/*
 * Turns raw socket frames into spam-report responses, forwarding each Data frame whose response is
 * a ReportSpamResponse and silently skipping all others.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ReportSpamResponseMapper(
    private val collector: FlowCollector<ReportSpamResponse>
) : FlowCollector<WebSocketFrame> {
    /**
     * A frame that is not WebSocketFrame.Data makes the cast throw ClassCastException, while a
     * Data frame carrying another response type passes without effect.
     */
    override suspend fun emit(value: WebSocketFrame) {
        ((value as WebSocketFrame.Data).response as? ReportSpamResponse)?.let { response ->
            collector.emit(response)
        }
    }
}
