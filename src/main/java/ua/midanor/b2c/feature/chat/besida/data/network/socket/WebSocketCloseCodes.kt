/*
 * Names the close status codes of the WebSocket protocol. NORMAL_CLOSURE is the default code for
 * WebSocketConnection.close, and NO_STATUS_CODE is the fallback when a close frame gives no
 * reason.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

internal object WebSocketCloseCodes {
    const val NORMAL_CLOSURE = 1000
    const val GOING_AWAY = 1001
    const val PROTOCOL_ERROR = 1002
    const val NOT_ACCEPTABLE = 1003
    const val NO_STATUS_CODE = 1005
    const val NO_CLOSE_FRAME = 1006
    const val BAD_DATA = 1007
    const val POLICY_VIOLATION = 1008
    const val TOO_BIG_TO_PROCESS = 1009
    const val REQUIRED_EXTENSION = 1010
    const val SERVER_ERROR = 1011
    const val SERVICE_RESTARTED = 1012
    const val SERVICE_OVERLOAD = 1013
    const val TLS_HANDSHAKE_FAILURE = 1015
}
