/*
 * Network error that carries a message and optional errors and code strings, all null by default;
 * the message is also passed up as the reason.
 */
package ua.midanor.b2c.core.exception.network

class AdvancedNetworkException(
    override val message: String? = null,
    val errors: String? = null,
    val code: String? = null
) : NetworkException(message)
