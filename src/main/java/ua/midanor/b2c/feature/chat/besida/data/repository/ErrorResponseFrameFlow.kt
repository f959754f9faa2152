/*
 * Presents a socket frame flow as a cold flow of error responses, filtering the frames through
 * ErrorResponseFrameCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

class ErrorResponseFrameFlow(private val upstream: Flow<WebSocketFrame>)
    : Flow<ErrorResponse> {
    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        // Nothing runs until collect is called, and each collection re-collects upstream with a
        // new wrapper around the caller's collector.
        upstream.collect(ErrorResponseFrameCollector(collector))
    }
}
