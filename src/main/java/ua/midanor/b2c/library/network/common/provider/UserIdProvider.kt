/*
 * Exposes the user id as a nullable Long, so callers must handle null.
 */
package ua.midanor.b2c.library.network.common.provider

interface UserIdProvider {
    val userId: Long?
}
