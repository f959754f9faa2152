/*
 * Casts each incoming frame to WebSocketFrame.Data and forwards its response downstream only when
 * it is an ErrorResponse; a frame that is not Data makes the cast throw ClassCastException.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

class MatchesRequestErrorCollector(
    private val collector: FlowCollector<ErrorResponse>,
) : FlowCollector<WebSocketFrame> {
    override suspend fun emit(value: WebSocketFrame) {
        ((value as WebSocketFrame.Data).response as? ErrorResponse)?.let {
            collector.emit(it)
        }
    }
}
