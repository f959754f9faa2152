/*
 * Declares a message-less exception that exposes the ErrorResponse it was built with.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors

import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

internal class SocketRequestException(val error: ErrorResponse) : Exception()
