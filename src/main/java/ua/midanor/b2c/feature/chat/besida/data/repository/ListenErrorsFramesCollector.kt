/*
 * Collector adapter that takes WebSocket data frames and forwards only those whose response is an
 * ErrorResponse to the wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenErrorsFramesCollector(
    private val collector: FlowCollector<ErrorResponse>
) : FlowCollector<WebSocketFrame.Data> {
    override suspend fun emit(value: WebSocketFrame.Data) {
        (value.response as? ErrorResponse)?.let {
            collector.emit(it)
        }
    }
}
