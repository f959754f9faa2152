/*
 * Declares a suspending getter for a push token that may return null.
 */
package ua.midanor.b2c.library.network.common.provider

interface PushTokenProvider {
    suspend fun getToken(): String?
}
