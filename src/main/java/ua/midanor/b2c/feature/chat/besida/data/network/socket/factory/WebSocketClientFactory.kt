/*
 * Assembles a KtorWebSocketClient from a SocketMessageParser built with the given logger and an
 * HttpClient configured with the token provider. It returns the result behind the WebSocketClient
 * interface.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.factory

import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.feature.chat.besida.data.network.response.parsers.SocketMessageParser
import ua.midanor.b2c.feature.chat.besida.data.network.socket.KtorWebSocketClient
import ua.midanor.b2c.feature.chat.besida.data.network.socket.WebSocketClient
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

internal object WebSocketClientFactory {
    fun create(logger: Logger, authorizationTokenProvider: AuthorizationTokenProvider): WebSocketClient {
        // Every call builds its own HttpClient and parser, and nothing is cached between calls.
        return KtorWebSocketClient(
            socketMessageParser = SocketMessageParser(logger),
            httpClient = HttpClientFactory.buildHttpClient(authorizationTokenProvider),
        )
    }
}
