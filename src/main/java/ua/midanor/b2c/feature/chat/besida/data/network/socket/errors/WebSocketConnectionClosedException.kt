/*
 * Declares an exception keeping a nullable close reason and code; a null value shows as "null" in
 * its message.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors

internal class WebSocketConnectionClosedException(val reason: String?, val code: Short?) :
    Exception("Socket connection close reason: $reason code $code")
