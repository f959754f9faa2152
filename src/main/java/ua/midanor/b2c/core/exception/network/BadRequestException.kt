/*
 * Bad request network error whose message is always the fixed text, while the given reason stays
 * readable through reason.
 */
package ua.midanor.b2c.core.exception.network

class BadRequestException(reason: String? = null) : NetworkException(reason) {
    override val message: String?
        get() = "Bad request"
}
