/*
 * Opens a Ktor WebSocket session for a URL on the given client, with the chat version fixed in the
 * query.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.factory

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.http.takeFrom

internal object WebSocketConnectionFactory {
    suspend fun create(url: String, httpClient: HttpClient): DefaultClientWebSocketSession {
        return httpClient.webSocketSession {
            this.url.takeFrom(url + "?chat_version=v2")
        }
    }
}
