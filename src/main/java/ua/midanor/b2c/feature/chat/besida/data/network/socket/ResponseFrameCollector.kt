/*
 * Turns frames into responses beneath ResponseFrameFlow, passing each incoming WebSocketFrame to
 * the downstream collector as at most one SocketResponse.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Unwraps data frames and passes on their non-null responses.
internal class ResponseFrameCollector(
    private val collector: FlowCollector<SocketResponse>,
) : FlowCollector<WebSocketFrame> {

    override suspend fun emit(value: WebSocketFrame) {
        // Precondition: only Data frames may arrive here, and any other WebSocketFrame subtype
        // makes this cast throw ClassCastException.
        value as WebSocketFrame.Data
        // A Data frame with a null response emits nothing, so downstream can get fewer values than
        // frames arrived.
        value.response?.let { response ->
            collector.emit(response)
        }
    }
}
