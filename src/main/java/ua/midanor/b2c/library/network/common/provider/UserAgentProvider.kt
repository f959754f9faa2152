/*
 * Supplies a user agent as one read-only, non-null string.
 */
package ua.midanor.b2c.library.network.common.provider

interface UserAgentProvider {
    val userAgent: String
}
