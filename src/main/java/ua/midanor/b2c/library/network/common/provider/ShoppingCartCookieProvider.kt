/*
 * Declares a suspending getter that returns a non-null shopping cart cookie string.
 */
package ua.midanor.b2c.library.network.common.provider

interface ShoppingCartCookieProvider {
    suspend fun getCookie(): String
}
