/*
 * Sits on a stream of socket frames, unwrapping each frame's response and forwarding only the
 * matching response type to the wrapped collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextWithMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

/** Passes on only data frames whose response is a [SendContextWithMessageResponse]. */
class ContextBesidaSendMatchCollector<T>(
    private val collector: FlowCollector<SendContextWithMessageResponse>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a Data frame for the hard cast to succeed; any other response type
        // becomes null here and is dropped.
        val response = (value as WebSocketFrame.Data).response as? SendContextWithMessageResponse
        when (response) {
            null -> Unit
            else -> collector.emit(response)
        }
    }
}
