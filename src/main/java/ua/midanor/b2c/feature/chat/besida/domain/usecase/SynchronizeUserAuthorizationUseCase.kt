/*
 * Keeps the chat connection in step with the user's authorization state.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2c.feature.chat.besida.domain.repository.UserRepository

class SynchronizeUserAuthorizationUseCase(
    private val userRepository: UserRepository,
    private val reconnection: suspend () -> Unit,
    private val closeConnection: suspend () -> Unit
) {
    /**
     * Nothing runs until the flow is collected. Each emitted value, repeats included, triggers
     * reconnection when true or closeConnection when false before it passes downstream.
     */
    suspend operator fun invoke(): Flow<Boolean> =
        userRepository.isAuthorized.onEach {
            if (it) reconnection()
            else closeConnection()
        }
}
