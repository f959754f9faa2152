/*
 * Wraps an untyped upstream flow so that collecting it yields only the report-spam responses
 * answering one request.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse

internal class ReportSpamResponseFlow(
    private val upstream: Flow<*>,
    private val request: SocketRequest
) : Flow<ReportSpamResponse> {
    override suspend fun collect(collector: FlowCollector<ReportSpamResponse>) {
        // Each collect call builds a new filtering collector and subscribes to upstream again, so
        // no state is shared between collections.
        upstream.collect(ReportSpamResponseCollector(collector, request))
    }
}
