/*
 * Forbidden network error whose message is a fixed text; the caller's reason is kept in reason.
 */
package ua.midanor.b2c.core.exception.network

class ForbiddenException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Forbidden"
}
