/*
 * Maps a room status to its allowed actions: active rooms can be banned or archived, archived ones
 * banned or unarchived, banned ones only unbanned.
 */
package ua.midanor.b2c.feature.chat.common.domain.mapper

import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.common.domain.model.RoomStatus

class RoomActionsByStatusMapper {

    operator fun invoke(status: RoomStatus): List<RoomAction> =
        when (status) {
            // Rooms banned by the opponent get the same actions as available ones.
            RoomStatus.Active.Available,
            RoomStatus.Active.BannedByOpponent -> listOfNotNull(
                RoomAction.BAN,
                RoomAction.ARCHIVE
            )

            RoomStatus.Archived -> listOfNotNull(
                RoomAction.BAN,
                RoomAction.UNARCHIVE
            )

            is RoomStatus.Banned -> listOf(RoomAction.UNBAN)
        }
}
