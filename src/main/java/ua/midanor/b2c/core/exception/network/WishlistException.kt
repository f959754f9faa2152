package ua.midanor.b2c.core.exception.network

/**
 * Sealed, so a when over it is exhaustive. NetworkException gets no argument, so reason is always
 * null.
 */
sealed class WishlistException(override val message: String?) : NetworkException() {

    class WishlistCompanyLimitException(override val message: String) : WishlistException(message)

    /**
     * error, when item cannot be removed from the default wishlist
     */
    class WishlistProductDeleteDefaultWishlistException(override val message: String) :
        WishlistException(message)

    /**
     * error, when cannot add item to wishlist because wishlist
     * has too many items
     */
    class WishlistProductLimitException(override val message: String) : WishlistException(message)
}
