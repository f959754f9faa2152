package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest

// Flow builder block that sends the request when the frames flow is collected.
internal class ExecuteFramesBlock(
    private val connection: BesidaConnection,
    private val request: SocketRequest
) : suspend (FlowCollector<WebSocketFrame>) -> Unit {
    /**
     * Emits no frames itself; the request is sent again on every collection.
     */
    override suspend fun invoke(collector: FlowCollector<WebSocketFrame>) {
        connection.send(request)
    }
}
