/*
 * Filters a socket frame stream down to send-context-with-message responses, with
 * ContextBesidaSendMatchCollector doing the unwrapping on each collection.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SendContextWithMessageResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ContextBesidaSendMatchFlow(
    private val flow: Flow<WebSocketFrame>
) : Flow<SendContextWithMessageResponse> {

    /**
     * Each call collects the upstream flow again with a new wrapping collector, so separate
     * collectors share no state.
     */
    override suspend fun collect(
        collector: FlowCollector<SendContextWithMessageResponse>
    ) = flow.collect(ContextBesidaSendMatchCollector(collector))
}
