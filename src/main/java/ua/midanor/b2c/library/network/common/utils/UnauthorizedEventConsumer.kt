/*
 * Declares a callback that receives a token string and a URL string when an unauthorized event
 * occurs.
 */
package ua.midanor.b2c.library.network.common.utils

interface UnauthorizedEventConsumer {
    fun onUnauthorizedEvent(token: String, url: String)
}
