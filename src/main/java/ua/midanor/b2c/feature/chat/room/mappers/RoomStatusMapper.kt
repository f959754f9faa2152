/*
 * Maps an optional domain room status to the UI room status, with the four known states mapped one
 * to one.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.component.chat.room.models.RoomUiStatus
import ua.midanor.b2c.feature.chat.common.domain.model.RoomStatus

internal fun RoomStatus?.mapToUiModel(): RoomUiStatus {
    // Null and any other status fall through to Available.
    return when (this) {
        RoomStatus.Active.Available -> RoomUiStatus.Available
        RoomStatus.Active.BannedByOpponent -> RoomUiStatus.BannedByOpponent
        RoomStatus.Archived -> RoomUiStatus.Archived
        RoomStatus.Banned -> RoomUiStatus.Banned
        else -> RoomUiStatus.Available
    }
}
