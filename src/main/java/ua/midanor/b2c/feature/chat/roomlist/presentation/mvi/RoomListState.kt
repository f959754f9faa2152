/*
 * Immutable room list screen state; by default it starts in ACTIVE mode with default pagination,
 * no rooms and the loader shown.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room

data class RoomListState(
    val payload: RoomListPayload = RoomListPayload(RoomListPayload.Mode.ACTIVE),
    val pagination: Pagination = Pagination.DEFAULT,
    val rooms: List<Room> = listOf(),
    val screenState: RoomlistScreenState = RoomlistScreenState.LOADER,
)
