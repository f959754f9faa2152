/*
 * Signals that a product could not be removed from favorites, with its Long id in the message.
 */
package ua.midanor.b2c.core.exception.favorites

class RemoveProductFromFavoritesCancellationException(
    productId: Long
) : Exception("Cant remove product with id: $productId from favorites")
