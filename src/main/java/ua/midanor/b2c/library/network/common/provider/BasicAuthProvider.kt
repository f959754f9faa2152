/*
 * Supplies a username and a password as two read-only, non-null strings.
 */
package ua.midanor.b2c.library.network.common.provider

interface BasicAuthProvider {
    val username: String
    val password: String
}
