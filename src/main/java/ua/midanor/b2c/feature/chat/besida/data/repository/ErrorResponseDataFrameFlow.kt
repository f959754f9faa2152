package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketFrame

internal class ErrorResponseDataFrameFlow(
    private val source: Flow<WebSocketFrame>
) : Flow<ErrorResponse> {
    /**
     * Each collect starts a fresh collection of source; frames reach the collector unbuffered
     * through ErrorResponseDataFrameCollector.
     */
    override suspend fun collect(collector: FlowCollector<ErrorResponse>) {
        source.collect(ErrorResponseDataFrameCollector(collector))
    }
}
