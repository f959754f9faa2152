/*
 * Relays each hello output from the common repository as its user id, first writing that id and
 * the phone-ban flag into the user repository.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.UserRepository

class SynchronizeUserIdUseCase(
    private val commonBesidaRepository: CommonBesidaRepository,
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Flow<String> {
        return commonBesidaRepository.listenHello()
            .onEach { output ->
                userRepository.userId = output.userId
                userRepository.setBannedByPhone(output.isPhoneBanned)
            }
            .map { it.userId }
    }
}
