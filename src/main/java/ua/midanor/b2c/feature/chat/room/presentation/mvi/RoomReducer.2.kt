package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContextAndRoom
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithId
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithRoom

/**
 * Attaches a loaded room while keeping the payload's source. Id-only payloads become WithRoom,
 * context payloads become WithContextAndRoom, and any earlier room is replaced.
 */
fun RoomState.mapRoomInfo(
    room: Room,
): RoomState {
    val payload = when (this.payload) {
        is WithContext -> {
            // A bare context has no offline id yet, so it starts empty.
            WithContextAndRoom(
                context = this.payload.context,
                room = room,
                contextOfflineId = "",
                source = this.payload.source,
            )
        }

        is WithContextAndRoom -> {
            // Keeps the existing contextOfflineId; only the room changes.
            WithContextAndRoom(
                context = this.payload.context,
                room = room,
                contextOfflineId = this.payload.contextOfflineId,
                source = this.payload.source,
            )
        }

        is WithId -> {
            WithRoom(room, this.payload.source)
        }

        is WithRoom -> {
            WithRoom(room, this.payload.source)
        }
    }
    return this.copy(
        payload = payload,
    )
}
