/*
 * Turns an HTTP status code and an optional message into a typed exception. The function returns
 * the exception rather than throwing it, and passes the same message to every branch.
 */
package ua.midanor.b2c.library.network.common.utils

import ua.midanor.b2c.core.exception.network.BadRequestException
import ua.midanor.b2c.core.exception.network.ForbiddenException
import ua.midanor.b2c.core.exception.network.InternalServerException
import ua.midanor.b2c.core.exception.network.NetworkException
import ua.midanor.b2c.core.exception.network.NotFoundException
import ua.midanor.b2c.core.exception.network.PreconditionFailedException
import ua.midanor.b2c.core.exception.network.UnauthorizedException

fun mapError(message: String? = null, statusCode: Int): Throwable {
    return when {
        statusCode == 400 -> BadRequestException(message)
        statusCode == 401 -> UnauthorizedException(message)
        statusCode == 403 -> ForbiddenException(message)
        statusCode == 404 -> NotFoundException(message)
        statusCode == 412 -> PreconditionFailedException(message)
        // Any code from 500 to 599 maps to one server exception. Other codes, including 2xx, 3xx
        // and unlisted 4xx codes such as 409, fall through to NetworkException.
        statusCode in 500..599 -> InternalServerException(message)
        else -> NetworkException(message)
    }
}
