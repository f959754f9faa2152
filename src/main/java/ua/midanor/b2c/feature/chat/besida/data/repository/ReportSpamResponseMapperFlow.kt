/*
 * Adapts a flow of socket frames into a flow of spam-report responses by collecting the frames
 * through a ReportSpamResponseMapper.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ua.midanor.b2c.feature.chat.besida.data.network.response.ReportSpamResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ReportSpamResponseMapperFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<ReportSpamResponse> {
    override suspend fun collect(collector: FlowCollector<ReportSpamResponse>) {
        // A new mapper wraps each caller's collector, so separate collectors never share mapping
        // state.
        source.collect(ReportSpamResponseMapper(collector))
    }
}
