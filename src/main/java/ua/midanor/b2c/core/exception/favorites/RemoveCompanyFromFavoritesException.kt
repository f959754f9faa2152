/*
 * Signals that a company could not be removed from favorites, with its id in the message.
 */
package ua.midanor.b2c.core.exception.favorites

class RemoveCompanyFromFavoritesException(
    companyId: Int
) : Exception("Cant remove company with id: $companyId from favorites")
