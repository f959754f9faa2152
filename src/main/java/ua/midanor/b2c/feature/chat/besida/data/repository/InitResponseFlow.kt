/*
 * Wraps an untyped flow of incoming values and passes on only the KnockKnockResponse items whose
 * requestId equals the requestId of the given SocketRequest, unchanged.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.KnockKnockResponse

class InitResponseFlow(
    private val flow: Flow<Any>,
    private val request: SocketRequest
) : Flow<KnockKnockResponse> {
    /**
     * Each collect call collects the upstream again; if several replies carry the same requestId,
     * every one is emitted, not only the first.
     */
    override suspend fun collect(collector: FlowCollector<KnockKnockResponse>) {
        // Only the knock-knock reply to this request is passed on.
        flow.collect { value ->
            if (value is KnockKnockResponse && value.requestId == request.requestId) collector.emit(value)
        }
    }
}
