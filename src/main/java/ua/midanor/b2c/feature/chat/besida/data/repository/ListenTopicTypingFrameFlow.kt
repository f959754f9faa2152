/*
 * Exposes a flow of Data frames as a cold flow of typing responses: each collect starts a new
 * collection of the source, filtered by ListenTopicTypingFrameCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicTypingResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenTopicTypingFrameFlow(
    private val flow: Flow<WebSocketFrame.Data>,
) : Flow<TopicTypingResponse> {
    override suspend fun collect(collector: FlowCollector<TopicTypingResponse>) {
        flow.collect(ListenTopicTypingFrameCollector(collector))
    }
}
