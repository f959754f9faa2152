/*
 * Signals that a product could not be added to favorites, with its Long id in the message.
 */
package ua.midanor.b2c.core.exception.favorites

class AddProductToFavoritesCancellationException(
    productId: Long
) : Exception("Cant add product with id: $productId to favorites")
