/*
 * Bad-request network error carrying a reason, an optional code and per-key error texts.
 */
package ua.midanor.b2b.core_network.exceptions

class BadRequestException(
    reason: String? = null,
    val code: String? = null,
    val errors: Map<String, String>? = null
) : NetworkException(reason) {
    override val message = reason ?: "Bad request"
}
