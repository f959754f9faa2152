/*
 * Cold flow of TopicMessageResponse values taken from socket data frames. Each collect runs the
 * origin through a new TopicMessageResponseCollector, so frames with other response types never
 * arrive.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class TopicMessageResponseFlow(
    private val originFlow: Flow<WebSocketFrame.Data>,
) : Flow<TopicMessageResponse> {
    override suspend fun collect(collector: FlowCollector<TopicMessageResponse>) =
        originFlow.collect(TopicMessageResponseCollector(collector))
}
