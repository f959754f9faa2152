/*
 * Describes an open socket: its incoming frames as a flow, its URL and a deferred close reason,
 * together with ways to send text or requests and to close it.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import io.ktor.websocket.CloseReason

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

import ua.midanor.b2c.feature.chat.besida.data.network.requests.SocketRequest

interface WebSocketConnection {
    val host: String
        get() = url.substringAfter("://").substringBefore("/").substringBefore(":")

    val incomingFrames: Flow<WebSocketFrame>

    val url: String

    val closeReason: Deferred<CloseReason?>

    suspend fun sendText(frameText: String)

    suspend fun sendRequest(request: SocketRequest)

    suspend fun close(
        code: Int = WebSocketCloseCodes.NORMAL_CLOSURE,
        reason: String? = null
    )
}
