/*
 * Not found network error whose message is a fixed text; the detail is kept in reason.
 */
package ua.midanor.b2c.core.exception.network

class NotFoundException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Not found"
}
