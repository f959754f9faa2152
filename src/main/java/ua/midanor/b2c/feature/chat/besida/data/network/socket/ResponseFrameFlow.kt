/*
 * Exposes a flow of frames as a flow of responses, reading nothing until collect is called.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

internal class ResponseFrameFlow(private val upstream: Flow<WebSocketFrame>) : Flow<SocketResponse> {

    override suspend fun collect(collector: FlowCollector<SocketResponse>) {
        // Each collection wraps the caller's collector anew, and cast failures in
        // ResponseFrameCollector propagate out of this call.
        upstream.collect(ResponseFrameCollector(collector))
    }
}
