/*
 * Applies a room status change by sending each of the archive, ban, unarchive and unban inputs to
 * the matching room-actions repository method. The input's subtype alone decides the call. Nothing
 * is returned, and repository failures reach the caller.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import ua.midanor.b2c.feature.chat.besida.domain.model.input.ArchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.BanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.ChangeRoomStatusBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnarchiveRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.model.input.UnbanRoomBesidaInput
import ua.midanor.b2c.feature.chat.besida.domain.repository.RoomActionsBesidaRepository

class ChangeRoomStatusUseCase(
    private val roomActionsBesidaRepository: RoomActionsBesidaRepository
) {
    /**
     * Suspends until the repository call finishes.
     */
    suspend operator fun invoke(input: ChangeRoomStatusBesidaInput) {
        when (input) {
            is ArchiveRoomBesidaInput -> roomActionsBesidaRepository.archiveRoom(input)
            is BanRoomBesidaInput -> roomActionsBesidaRepository.banRoom(input)
            is UnarchiveRoomBesidaInput -> roomActionsBesidaRepository.unarchiveRoom(input)
            is UnbanRoomBesidaInput -> roomActionsBesidaRepository.unbanRoom(input)
        }
    }
}
