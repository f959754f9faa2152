/*
 * Signals that a company could not be added to favorites, with its Int id in the message.
 */
package ua.midanor.b2c.core.exception.favorites

class AddCompanyToFavoritesException(
    companyId: Int
) : Exception("Cant add company with id: $companyId to favorites")
