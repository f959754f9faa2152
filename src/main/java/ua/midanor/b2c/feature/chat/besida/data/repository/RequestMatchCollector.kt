/*
 * Filters values by request id. T is generic, but every value must be a SocketResponse for the
 * comparison to run.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Passes on only the responses that answer the given request.
internal class RequestMatchCollector<T>(
  private val collector: FlowCollector<T>,
  private val request: SocketRequest,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // For example, a response with requestId 7 is forwarded only when request.requestId is also 7.
    if ((value as SocketResponse).requestId == request.requestId) {
      collector.emit(value)
    }
  }
}
