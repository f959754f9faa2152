/*
 * Passes the typing responses found in Data frames on to the wrapped collector, at most one per
 * frame, in the order they arrive.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenTopicTypingFrameCollector(
    private val collector: FlowCollector<TopicTypingResponse>,
) : FlowCollector<WebSocketFrame.Data> {
    /**
     * A null response fails the is-check and is dropped the same way as a response of another
     * type.
     */
    override suspend fun emit(value: WebSocketFrame.Data) {
        // Only typing responses are passed on, other frames are skipped
        value.response
            .let {
                if (it is TopicTypingResponse) collector.emit(it)
            }
    }
}
