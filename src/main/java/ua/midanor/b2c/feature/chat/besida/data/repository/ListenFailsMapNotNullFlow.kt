/*
 * Flow stage that narrows raw WebSocket frames to Close frames. Its output matches the input of
 * ListenFailsMapFlow, so the two chain from frames to ConnectionFailsOutput.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenFailsMapNotNullFlow(
    private val flow: Flow<WebSocketFrame>
) : Flow<WebSocketFrame.Close> {
    override suspend fun collect(collector: FlowCollector<WebSocketFrame.Close>) {
        flow.collect(ListenFailsMapNotNullCollector(collector))
    }
}
