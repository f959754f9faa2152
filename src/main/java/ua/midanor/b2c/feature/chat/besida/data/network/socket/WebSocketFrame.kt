/*
 * Incoming frames are of two kinds: Data, holding a parsed response, and Close, holding a reason
 * and code.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import ua.midanor.b2c.feature.chat.besida.data.network.response.SocketResponse

sealed class WebSocketFrame {

    data class Data(
        val response: SocketResponse
    ) : WebSocketFrame()

    data class Close(
        val reason: String?,
        val code: Int
    ) : WebSocketFrame()
}
