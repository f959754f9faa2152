/*
 * Exposes a flow of Data frames as a cold flow of topic context responses: every collect
 * re-collects upstream, and TopicContextDataFrameCollector filters each frame.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class TopicContextDataFrameFlow(
  private val upstream: Flow<WebSocketFrame.Data>,
) : Flow<TopicContextResponse> {

  override suspend fun collect(collector: FlowCollector<TopicContextResponse>) {
    upstream.collect(TopicContextDataFrameCollector(collector))
  }
}
