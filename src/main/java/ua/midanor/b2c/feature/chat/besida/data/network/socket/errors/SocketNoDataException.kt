/*
 * Declares an exception whose message reports a null response for the given request id.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors

internal class SocketNoDataException(requestId: Int) : Exception("Response for requestId: $requestId is null")
