/*
 * Translates exceptions thrown by the network layer into DomainError values, passing only the
 * bad-request details through and turning every other case into a fixed error object.
 */
package ua.midanor.b2b.core_network.mapper

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.exceptions.BadRequestException
import ua.midanor.b2b.core_network.exceptions.ForbiddenException
import ua.midanor.b2c.core.exception.network.InternalServerException
import ua.midanor.b2b.core_network.exceptions.NoDataException
import ua.midanor.b2b.core_network.exceptions.NoNetworkException
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2c.core.exception.network.NotFoundException
import ua.midanor.b2b.core_network.exceptions.UnauthorizedException

/**
 * Branches are tested top to bottom and the first matching type wins; any throwable not listed
 * becomes UnknownError. For example, BadRequestException("bad", "E1", mapOf("name" to "required"))
 * becomes BadRequestError with code "E1" and that errors map.
 */
fun mapNetworkErrorToDomainError(throwable: Throwable): DomainError =
    when (throwable) {
        is NoNetworkException -> DomainError.NoNetworkError
        is BadRequestException -> DomainError.BadRequestError(
            reason = throwable.reason,
            code = throwable.code,
            errors = throwable.errors
        )
        is ForbiddenException -> DomainError.ForbiddenError
        is InternalServerException -> DomainError.InternalServerError
        is NoResultException -> DomainError.NoResultError
        is NotFoundException -> DomainError.NotFoundError
        is UnauthorizedException -> DomainError.UnauthorizedError
        is NoDataException -> DomainError.NoDataError
        else -> DomainError.UnknownError
    }
