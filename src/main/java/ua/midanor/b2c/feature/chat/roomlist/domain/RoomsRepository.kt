/*
 * Declares the room-list data source: paged fetching of rooms for a mode, plus flows of room
 * updates, status changes, topics and member online statuses.
 */
package ua.midanor.b2c.feature.chat.roomlist.domain

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.models.Topic
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatusEvent
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

/**
 * Used only as the default limit of getRooms, so a call without a limit asks for pages of 10
 * rooms.
 */
private const val DEFAULT_PAGE_LIMIT = 10

interface RoomsRepository {
    suspend fun getRooms(
        page: Int,
        limit: Int = DEFAULT_PAGE_LIMIT,
        mode: RoomListPayload.Mode,
    ): List<Room>

    fun listenRoomUpdates(): Flow<Room?>
    fun listenRoomStatusChanged(): Flow<String>
    fun listenTopics(): Flow<Topic>
    fun listenRoomOnlineStatuses(): Flow<List<RoomOnlineStatusEvent>>
}
