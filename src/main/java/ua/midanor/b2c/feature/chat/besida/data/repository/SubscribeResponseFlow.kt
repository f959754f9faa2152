/*
 * Presents a frame flow as a flow of subscribe responses: each collect call collects the source
 * once through a new SubscribeResponseFilterCollector around the caller's collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SubscribeResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class SubscribeResponseFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<SubscribeResponse> {

    override suspend fun collect(collector: FlowCollector<SubscribeResponse>) {
        source.collect(
            SubscribeResponseFilterCollector(collector)
        )
    }
}
