/*
 * Its message is non-null and reads "No result error: " followed by the reason, or "null" when no
 * reason is given.
 */
package ua.midanor.b2c.core.exception.network

class PreconditionFailedException(reason: String? = null) : NetworkException(reason) {
    override val message: String
        get() = "No result error: $reason"
}
