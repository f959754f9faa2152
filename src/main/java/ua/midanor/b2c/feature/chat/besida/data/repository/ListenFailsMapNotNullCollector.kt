/*
 * Collector adapter that filters WebSocket frames by type, forwarding only Close frames to the
 * wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenFailsMapNotNullCollector(
    private val collector: FlowCollector<WebSocketFrame.Close>
) : FlowCollector<WebSocketFrame> {
    override suspend fun emit(value: WebSocketFrame) {
        value.let {
            // The is check smart-casts it to WebSocketFrame.Close, the type the wrapped collector
            // requires. Other frame kinds are not forwarded.
            if (it is WebSocketFrame.Close) {
                collector.emit(it)
            }
        }
    }
}
