/*
 * Narrows a stream of socket frames to error responses: each value is treated as a data frame and
 * only its ErrorResponse payload is forwarded.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class ErrorResponseCollector<T>(
  private val collector: FlowCollector<ErrorResponse>,
) : FlowCollector<T> {

  /**
   * A value that is not a WebSocketFrame.Data throws ClassCastException, while other response
   * kinds are dropped silently.
   */
  override suspend fun emit(value: T) {
    (value as WebSocketFrame.Data).response
      .let { it as? ErrorResponse }
      ?.let { collector.emit(it) }
  }
}
