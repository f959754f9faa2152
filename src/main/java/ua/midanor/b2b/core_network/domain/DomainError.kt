/*
 * A closed set of failure kinds that extend Error, so each one can be thrown or carried as a
 * Throwable; every case is a singleton except BadRequestError, which holds an optional reason,
 * code and per-key error map.
 */
package ua.midanor.b2b.core_network.domain

sealed class DomainError : Error() {

    data class BadRequestError(
        val reason: String?,
        val code: String?,
        val errors: Map<String, String>?
    ) : DomainError()

    data object UnauthorizedError : DomainError()

    data object ForbiddenError : DomainError()

    data object NoDataError : DomainError()

    data object NetworkError : DomainError()

    data object NoNetworkError : DomainError()

    data object InternalServerError : DomainError()

    data object UnknownError : DomainError()

    data object NoResultError : DomainError()

    data object NotFoundError : DomainError()
}
