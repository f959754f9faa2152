/*
 * Restricts an error-response flow to the errors whose request id matches one request, so a caller
 * sees failures of that request alone.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

internal class RequestMatchFlow(
  private val upstream: Flow<ErrorResponse>,
  private val request: SocketRequest,
) : Flow<ErrorResponse> {

  override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
    // The collector casts each error to SocketResponse to read its requestId.
    upstream.collect(RequestMatchCollector(collector, request))
  }
}
