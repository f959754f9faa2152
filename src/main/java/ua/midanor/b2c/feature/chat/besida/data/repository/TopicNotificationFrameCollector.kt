/*
 * Forwards only the TopicNotificationResponse payloads of incoming data frames to the wrapped
 * collector; responses of any other type produce no emission.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicNotificationResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class TopicNotificationFrameCollector<T>(
  private val collector: FlowCollector<TopicNotificationResponse>,
) : FlowCollector<T> {

  /**
   * A value that is not a WebSocketFrame.Data throws ClassCastException here.
   */
  override suspend fun emit(value: T) {
    (value as WebSocketFrame.Data).response
      .let { it as? TopicNotificationResponse }
      ?.let { collector.emit(it) }
  }
}
