/*
 * Exposes the send-message replies carried by a data-frame flow as their own flow, filtering
 * through SendMessageResponseCollector on each collection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class SendMessageResponseFlow(
  private val upstream: Flow<WebSocketFrame.Data>,
) : Flow<SendMessageResponse> {

  override suspend fun collect(collector: FlowCollector<SendMessageResponse>) {
    // Suspends until upstream completes or is cancelled.
    upstream.collect(SendMessageResponseCollector(collector))
  }
}
