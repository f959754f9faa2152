/*
 * Flow stage that maps WebSocket close frames to ConnectionFailsOutput values. It delegates the
 * mapping to ListenFailsMapCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame
import ua.midanor.b2c.feature.chat.besida.domain.model.output.ConnectionFailsOutput

class ListenFailsMapFlow(
    private val flow: Flow<WebSocketFrame.Close>
) : Flow<ConnectionFailsOutput> {
    override suspend fun collect(collector: FlowCollector<ConnectionFailsOutput>) {
        // A fresh mapping collector wraps each downstream collector, so repeated collections stay
        // independent.
        flow.collect(ListenFailsMapCollector(collector))
    }
}
