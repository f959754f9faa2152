/*
 * Casts each incoming frame to WebSocketFrame.Data and passes its response on when it is non-null;
 * null responses are skipped, and a frame that is not Data fails the cast.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

class MatchesRequestResponseCollector(
    private val collector: FlowCollector<SocketResponse>,
) : FlowCollector<WebSocketFrame> {
    override suspend fun emit(value: WebSocketFrame) {
        (value as WebSocketFrame.Data).response?.let {
            collector.emit(it)
        }
    }
}
