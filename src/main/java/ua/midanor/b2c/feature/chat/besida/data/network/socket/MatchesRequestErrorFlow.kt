/*
 * Turns a frame flow into a flow of just its error responses by collecting the upstream through a
 * new MatchesRequestErrorCollector on every collect call.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

class MatchesRequestErrorFlow(
    private val upstream: Flow<WebSocketFrame>,
) : Flow<ErrorResponse> {
    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        upstream.collect(MatchesRequestErrorCollector(collector))
    }
}
