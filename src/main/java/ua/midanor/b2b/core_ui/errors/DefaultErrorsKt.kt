/*
 * Maps network-layer DomainError values onto the UI error screens, collapsing several domain
 * errors into one screen.
 */
@file:JvmName("DefaultErrorsKt")

package ua.midanor.b2b.core_ui.errors

import ua.midanor.b2b.core_network.domain.DomainError

fun DomainError.mapToDefaultPromError(): DefaultErrors {
    return when (this) {
        DomainError.NetworkError,
        DomainError.NoNetworkError -> DefaultErrors.NoInternetError
        DomainError.NotFoundError -> DefaultErrors.InternalError
        DomainError.ForbiddenError,
        DomainError.InternalServerError,
        DomainError.NoResultError -> DefaultErrors.InternalServerError
        DomainError.NoDataError -> DefaultErrors.NoDataError
        else -> DefaultErrors.UnknownError
    }
}
