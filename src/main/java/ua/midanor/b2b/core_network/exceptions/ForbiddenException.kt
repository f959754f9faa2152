/*
 * Forbidden network error whose message defaults to "Forbidden" when no reason is given.
 */
package ua.midanor.b2b.core_network.exceptions

class ForbiddenException(reason: String? = null) : NetworkException(reason) {
    override val message = reason ?: "Forbidden"
}
