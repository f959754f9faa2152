/*
 * Passes the error responses carried in socket frames on to the wrapped collector, in the order
 * they arrive.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class ErrorResponseDataFrameCollector(
    private val collector: FlowCollector<ErrorResponse>
) : FlowCollector<WebSocketFrame> {
    /**
     * Each frame is cast to WebSocketFrame.Data, so only Data frames may reach this collector; a
     * Data frame whose response is null is skipped.
     */
    override suspend fun emit(value: WebSocketFrame) {
        (value as WebSocketFrame.Data).response?.let {
            if (it is ErrorResponse) collector.emit(it)
        }
    }
}
