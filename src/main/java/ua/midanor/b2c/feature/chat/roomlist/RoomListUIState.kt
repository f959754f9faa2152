/*
 * Immutable snapshot of the room list screen that the view model builds from each store state.
 */
package ua.midanor.b2c.feature.chat.roomlist

import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.Pagination
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomlistScreenState

/**
 * These defaults (no rooms, loader state) form the value the screen shows before the store emits
 * anything.
 */
data class RoomListUIState(
    val pagination: Pagination = Pagination.DEFAULT,
    val mode: RoomListPayload.Mode = RoomListPayload.Mode.ACTIVE,
    val rooms: List<RoomUiModel> = emptyList(),
    val screenState: RoomlistScreenState = RoomlistScreenState.LOADER
)
