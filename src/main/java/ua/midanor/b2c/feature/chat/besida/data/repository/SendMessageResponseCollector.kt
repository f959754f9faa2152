/*
 * Picks the SendMessageResponse payloads out of a stream of data frames and emits them to the
 * wrapped collector, skipping every other response type.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class SendMessageResponseCollector<T>(
  private val collector: FlowCollector<SendMessageResponse>,
) : FlowCollector<T> {

  /**
   * Values that are not data frames fail the cast.
   */
  override suspend fun emit(value: T) {
    (value as WebSocketFrame.Data).response
      .let { it as? SendMessageResponse }
      ?.let { collector.emit(it) }
  }
}
