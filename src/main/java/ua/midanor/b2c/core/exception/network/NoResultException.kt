/*
 * Its message includes the reason, so reason "x" gives "No result error: x" and a null reason
 * prints "null".
 */
package ua.midanor.b2c.core.exception.network

class NoResultException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "No result error: $reason"
}
