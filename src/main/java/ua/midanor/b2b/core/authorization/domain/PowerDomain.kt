/*
 * Carries three required strings: nonce, prefix and complexity, with no defaults or checks.
 */
package ua.midanor.b2b.core.authorization.domain

data class PowerDomain(
    val nonce: String,
    val prefix: String,
    val complexity: String
)
