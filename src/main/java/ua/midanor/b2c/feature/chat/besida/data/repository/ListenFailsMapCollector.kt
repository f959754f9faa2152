/*
 * Collector adapter that turns each WebSocket close frame into a ConnectionFailsOutput, one output
 * per frame, in arrival order.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput

class ListenFailsMapCollector(
    private val collector: FlowCollector<ConnectionFailsOutput>
) : FlowCollector<WebSocketFrame.Close> {
    override suspend fun emit(value: WebSocketFrame.Close) {
        // Only the close frame's reason is copied into the output.
        collector.emit(ConnectionFailsOutput(value.reason))
    }
}
