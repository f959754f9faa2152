/*
 * Narrows socket data frames down to hello responses and forwards only those frames to the wrapped
 * collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ListenHelloResponseCollector(
    private val collector: FlowCollector<HelloResponse>,
) : FlowCollector<WebSocketFrame.Data> {

    override suspend fun emit(value: WebSocketFrame.Data) {
        // The as? cast yields null for any other response type, so those frames are skipped
        // without an error.
        val response = value.response as? HelloResponse
        response?.let { collector.emit(it) }
    }
}
