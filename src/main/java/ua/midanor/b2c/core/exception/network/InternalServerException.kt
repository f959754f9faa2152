/*
 * Internal server network error whose message is a constant string, with the detail kept in
 * reason.
 */
package ua.midanor.b2c.core.exception.network

class InternalServerException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Internal server"
}
