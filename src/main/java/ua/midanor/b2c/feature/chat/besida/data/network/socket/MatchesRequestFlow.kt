/*
 * Builds a cold Flow that, on each collect, collects the upstream again through a
 * MatchesRequestCollector that is given the downstream collector and the request.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest

class MatchesRequestFlow<T>(
    private val upstream: Flow<T>,
    private val request: SocketRequest
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MatchesRequestCollector(collector, request))
    }
}
