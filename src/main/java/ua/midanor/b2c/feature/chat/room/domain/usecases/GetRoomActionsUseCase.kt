/*
 * Builds the overlay action list for a room from the user's role and the room's status.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import ua.midanor.b2c.feature.chat.common.domain.mapper.RoomActionsByStatusMapper
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions

class GetRoomActionsUseCase(
    private val userRole: UserRole,
    private val roomActionsByStatusMapper: RoomActionsByStatusMapper,
) {
    operator fun invoke(room: Room): List<RoomOverlayActions> = buildList {
        // Roles other than BUYER and COMPANY get no leading entry.
        when (userRole) {
            UserRole.BUYER -> add(RoomOverlayActions.COMPANY_STORE)
            UserRole.COMPANY -> add(RoomOverlayActions.USER_INFO)
            else -> Unit
        }

        // Status actions keep the mapper's order. The when has no else branch, so any new
        // RoomAction needs a case here before this compiles.
        addAll(roomActionsByStatusMapper(room.status).map {
            when (it) {
                RoomAction.BAN -> RoomOverlayActions.BLOCK_CHAT
                RoomAction.UNBAN -> RoomOverlayActions.UNBLOCK_CHAT
                RoomAction.ARCHIVE -> RoomOverlayActions.ARCHIVE_CHAT
                RoomAction.UNARCHIVE -> RoomOverlayActions.UNARCHIVE_CHAT
            }
        })

        // For example, a COMPANY user whose mapper returns [BAN, ARCHIVE] in a non-spam room gets
        // USER_INFO, BLOCK_CHAT, ARCHIVE_CHAT, SPAM_REPORT.
        if (userRole != UserRole.BUYER && !room.isSpam) {
            add(RoomOverlayActions.SPAM_REPORT)
        }
    }
}
