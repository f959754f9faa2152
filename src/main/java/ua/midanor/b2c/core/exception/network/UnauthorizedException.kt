/*
 * Unauthorized network error whose message is constant, with the given reason kept in reason.
 */
package ua.midanor.b2c.core.exception.network

class UnauthorizedException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Unauthorized"
}
