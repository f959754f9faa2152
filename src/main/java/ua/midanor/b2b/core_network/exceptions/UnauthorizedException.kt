/*
 * Unauthorized network error whose message defaults to "Unauthorized" when no reason is given.
 */
package ua.midanor.b2b.core_network.exceptions

class UnauthorizedException(reason: String? = null) : NetworkException(reason) {
    override val message = reason ?: "Unauthorized"
}
