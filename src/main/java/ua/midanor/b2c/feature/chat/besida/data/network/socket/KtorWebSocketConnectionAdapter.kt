/*
 * Adapts a Ktor client WebSocket session to WebSocketConnection. Incoming text frames pass through
 * SocketMessageParser and become Data, and close frames become Close. Outgoing raw text and built
 * requests are written to the session's outgoing channel. The url and closeReason values are read
 * straight from the session.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import io.ktor.websocket.readText

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest
import ua.midanor.b2c.feature.chat.besida.data.network.requests.builder.RequestBuilder
import ua.midanor.b2c.feature.chat.besida.data.network.response.parsers.SocketMessageParser

internal class KtorWebSocketConnectionAdapter(
    private val socketMessageParser: SocketMessageParser,
    private val wsSession: DefaultClientWebSocketSession
) : WebSocketConnection {

    /**
     * receiveAsFlow reads from the session's single incoming channel, so concurrent collectors
     * split the frames between them instead of each getting a copy. Each frame is mapped only when
     * it is collected.
     */
    override val incomingFrames: Flow<WebSocketFrame> =
        wsSession
            .incoming
            .receiveAsFlow()
            .map { toBesidaFrame(frame = it) }

    override val url: String
        get() = wsSession.call.request.url.toString()

    override val closeReason: Deferred<CloseReason?>
        get() = wsSession.closeReason

    override suspend fun sendText(frameText: String) {
        wsSession.outgoing.send(Frame.Text(text = frameText))
    }

    override suspend fun sendRequest(request: SocketRequest) {
        val frameText = RequestBuilder.buildSocketTextFrame(request)
        wsSession.outgoing.send(frameText)
    }

    override suspend fun close(code: Int, reason: String?) {
        // toShort keeps the code unchanged for valid close codes, which lie between 1000 and 4999.
        // A null reason is sent as an empty message.
        wsSession.close(CloseReason(code = code.toShort(), message = reason ?: ""))
    }

    /**
     * Any frame type other than Text or Close throws IllegalStateException, which ends collection
     * of incomingFrames.
     */
    private fun toBesidaFrame(frame: Frame): WebSocketFrame =
        when (frame) {
            is Frame.Text -> WebSocketFrame.Data(
                response = socketMessageParser.parseMessage(message = frame.readText())
            )

            is Frame.Close -> toBesidaCloseFrame(frame = frame)

            else -> error("\n*** Debug Unknown frame type ${frame::class.simpleName}\n")
        }

    // Falls back to NO_STATUS_CODE when the close frame carries no reason
    private fun toBesidaCloseFrame(frame: Frame.Close): WebSocketFrame.Close {
        // For example, a close frame with no payload yields Close(reason = null, code = 1005).
        val closeReason = frame.readReason()
        return WebSocketFrame.Close(
            reason = closeReason?.message,
            code = (closeReason?.code ?: WebSocketCloseCodes.NO_STATUS_CODE.toShort()).toInt(),
        )
    }
}
