/*
 * Opens a chat with a user or company in three steps: it initializes the chat, fetches the room
 * info, then joins.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import ua.midanor.b2c.core.utils.common.getOrThrow
import ua.midanor.b2c.feature.chat.besida.domain.model.input.InitChatInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.JoinInput
import ua.midanor.b2c.feature.chat.besida.domain.repository.CommonBesidaRepository
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomBesidaRepository
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole

class InitNewChatUseCase(
    private val roomBesidaRepository: RoomBesidaRepository,
    private val commonBesidaRepository: CommonBesidaRepository
) {
    suspend operator fun invoke(userOrCompanyId: String, userRole: UserRole) {
        val joinInput = commonBesidaRepository.init(
            InitChatInput(
                userOrCompanyId,
                userRole
            )
        )
        // The value from init serves both as the room-info request and as the payload wrapped in
        // JoinInput. The room-info result goes through getOrThrow, so join runs only if that step
        // returns normally.
        roomBesidaRepository.getRoomInfo(joinInput).getOrThrow()
        commonBesidaRepository.join(JoinInput(joinInput))
    }
}
