/*
 * Lists the internal results that the reducer turns into new state, covering loaded rooms, load
 * failures, loader, pagination, mode and ban changes.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room

sealed interface RoomListMessage {
    data class RoomsLoaded(val rooms: List<Room>) : RoomListMessage
    data class PaginationChanged(val state: Pagination.State) : RoomListMessage
    data object FetchRoomsFailed : RoomListMessage
    data object FetchRoomsWithoutNetworkFailed : RoomListMessage
    data object FullscreenLoadingShown : RoomListMessage
    /**
     * Moves the page forward by one, for example from page 3 to page 4.
     */
    data object PaginationIncrement : RoomListMessage
    /**
     * Goes back to page 1 and also empties the loaded room list.
     */
    data object PaginationReset : RoomListMessage
    data class ModeUpdated(val mode: RoomListPayload.Mode) : RoomListMessage
    data object UserBanned : RoomListMessage
}
