/*
 * Passes the topic context responses carried in socket frames on to the wrapped collector and
 * skips frames whose response is null or of another type.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicContextResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class TopicContextDataFrameCollector<T>(
  private val collector: FlowCollector<TopicContextResponse>,
) : FlowCollector<T> {

  /**
   * Each value is cast to WebSocketFrame.Data whatever T is, so only Data frames may be emitted
   * here.
   */
  override suspend fun emit(value: T) {
    (value as WebSocketFrame.Data).response
      .let { it as? TopicContextResponse }
      ?.let { collector.emit(it) }
  }
}
