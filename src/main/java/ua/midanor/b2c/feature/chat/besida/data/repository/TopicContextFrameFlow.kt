/*
 * Presents a socket frame flow as a cold flow of topic context responses, built on
 * TopicContextFrameCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class TopicContextFrameFlow(private val upstream: Flow<WebSocketFrame>)
    : Flow<TopicContextResponse> {

    override suspend fun collect(collector: FlowCollector<TopicContextResponse>) {
        // Upstream should carry only data frames, because the collector casts each one to
        // WebSocketFrame.Data.
        upstream.collect(TopicContextFrameCollector(collector))
    }
}
