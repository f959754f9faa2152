/*
 * Reports through one read-only Boolean whether the cookie was generated locally.
 */
package ua.midanor.b2c.library.network.common.provider

interface CookieGeneratedSourceProvider {
    val isCookieGeneratedLocally: Boolean
}
