/*
 * Lists the connection lifecycle states; only CONNECTED reports isConnected as true.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    CONNECTING,
    RETRYING,

    ;

    val isConnected get() = this == CONNECTED
}
