/*
 * Exposes the hello responses carried in a stream of socket data frames as a separate flow,
 * leaving the type check to ListenHelloResponseCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenHelloResponseFlow(
    private val flow: Flow<WebSocketFrame.Data>,
) : Flow<HelloResponse> {

    override suspend fun collect(collector: FlowCollector<HelloResponse>) {
        // Each collection creates a fresh collector bound to the caller's downstream collector.
        flow.collect(ListenHelloResponseCollector(collector))
    }
}
