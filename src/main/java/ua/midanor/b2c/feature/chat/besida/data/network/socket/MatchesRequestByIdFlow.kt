/*
 * Wraps an error-response flow so that each collect call runs the upstream through a new
 * MatchesRequestByIdCollector, yielding only the errors whose requestId matches the given
 * request's.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

class MatchesRequestByIdFlow(
    private val upstream: Flow<ErrorResponse>,
    private val request: SocketRequest,
) : Flow<ErrorResponse> {
    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        upstream.collect(MatchesRequestByIdCollector(collector, request))
    }
}
