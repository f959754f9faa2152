/*
 * Catch-all network error whose message is fixed; any detail goes in reason.
 */
package ua.midanor.b2c.core.exception.network

class UnknownNetworkException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Unknown"
}
