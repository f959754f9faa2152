/*
 * Declares an exception with the fixed message "Unauthorized user" that also exposes the
 * ErrorResponse it was built with.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.errors

import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse

internal class WebSocketUnauthorizedUserException(val errorResponse: ErrorResponse) :
    Exception("Unauthorized user")
