/*
 * Defines how a socket is opened for a URL and returned as a WebSocketConnection.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

interface WebSocketClient {

    suspend fun connect(url: String): WebSocketConnection

    companion object
}
