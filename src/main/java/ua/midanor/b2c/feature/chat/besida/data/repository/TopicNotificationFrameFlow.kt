/*
 * Turns a flow of data frames into a flow of topic notifications by collecting upstream through
 * TopicNotificationFrameCollector, which drops every non-notification response.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class TopicNotificationFrameFlow(
  private val upstream: Flow<WebSocketFrame.Data>,
) : Flow<TopicNotificationResponse> {

  override suspend fun collect(collector: FlowCollector<TopicNotificationResponse>) {
    // Exceptions from upstream are not caught, so they reach the caller.
    upstream.collect(TopicNotificationFrameCollector(collector))
  }
}
