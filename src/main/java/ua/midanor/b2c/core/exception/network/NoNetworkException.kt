/*
 * No network error whose message is fixed, regardless of the reason given.
 */
package ua.midanor.b2c.core.exception.network

class NoNetworkException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "No network"
}
