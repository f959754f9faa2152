package ua.midanor.b2c.feature.chat

import kotlinx.coroutines.flow.Flow

/**
 * Emits true while the user is signed in, false after sign-out.
 */
interface AuthorizationStateChanged {
    fun authorizationState(): Flow<Boolean>
}
