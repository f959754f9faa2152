/*
 * Opens a socket by asking WebSocketConnectionFactory for a Ktor session on the given URL through
 * the injected HttpClient. It then wraps that session in KtorWebSocketConnectionAdapter, so
 * callers receive parsed frames through the WebSocketConnection interface rather than raw Ktor
 * frames.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import io.ktor.client.HttpClient

import ua.midanor.b2c.feature.chat.besida.data.network.response.parsers.SocketMessageParser
import ua.midanor.b2c.feature.chat.besida.data.network.socket.factory.WebSocketConnectionFactory

internal class KtorWebSocketClient(
    private val socketMessageParser: SocketMessageParser,
    private val httpClient: HttpClient
) : WebSocketClient {

    override suspend fun connect(url: String): WebSocketConnection {
        val wsSession =
            WebSocketConnectionFactory.create(
                url = url,
                httpClient = httpClient,
            )
        return KtorWebSocketConnectionAdapter(
            socketMessageParser = socketMessageParser,
            wsSession = wsSession,
        )
    }
}
