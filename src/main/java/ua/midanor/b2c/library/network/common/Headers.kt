/*
 * Holds header-related string constants: the shopping-cart cookie key and the JSON content-type
 * value.
 */
package ua.midanor.b2c.library.network.common

object Headers {
    object Cookies {
        const val COOKIE_KEY_SHOPPING_CART = "shopping-cart"
    }

    object Values {
        const val APPLICATION_JSON = "application/json"
    }
}
