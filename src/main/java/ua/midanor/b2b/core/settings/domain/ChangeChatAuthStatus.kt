/*
 * Declares a single suspending action that changes chat authorization status.
 */
package ua.midanor.b2b.core.settings.domain

interface ChangeChatAuthStatus {
    suspend fun changeChatAuthStatus()
}
