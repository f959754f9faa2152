/*
 * Declares a suspending getter that returns a non-null token string.
 */
package ua.midanor.b2c.library.network.common.provider

interface AuthorizationTokenProvider {
    suspend fun getToken(): String
}
