/*
 * Filters a stream of socket responses down to the report-spam replies whose request id equals
 * that of one stored request, then hands them to a downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

// Passes on only the responses that answer the given request.
internal class ReportSpamResponseCollector(
    private val downstream: FlowCollector<ReportSpamResponse>,
    private val request: SocketRequest
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every upstream value must be a SocketResponse, or this cast throws ClassCastException; a
        // matching id also requires a ReportSpamResponse.
        val response = value as SocketResponse
        if (response.requestId == request.requestId) {
            downstream.emit(value as ReportSpamResponse)
        }
    }
}
