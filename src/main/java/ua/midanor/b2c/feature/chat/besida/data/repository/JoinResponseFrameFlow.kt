/*
 * Turns a WebSocketFrame flow into a cold JoinResponse flow. Each collect call collects the source
 * again through a new JoinResponseFrameCollector, which drops everything but join responses.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class JoinResponseFrameFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<JoinResponse> {
    override suspend fun collect(collector: FlowCollector<JoinResponse>) {
        source.collect(JoinResponseFrameCollector(collector))
    }
}
