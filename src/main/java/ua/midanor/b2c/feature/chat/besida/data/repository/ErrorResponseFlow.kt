/*
 * Wraps a data-frame flow so that collecting it yields only error responses, by routing each
 * upstream frame through ErrorResponseCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class ErrorResponseFlow(
  private val upstream: Flow<WebSocketFrame.Data>,
) : Flow<ErrorResponse> {

  override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
    // Each call to collect starts its own collection of upstream.
    upstream.collect(ErrorResponseCollector(collector))
  }
}
