/*
 * Turns each message into the next state by copying the current one and changing only the fields
 * that message concerns. The exhaustive when means that a new message type does not compile until
 * it gets a branch here.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class RoomListReducer : Reducer<RoomListState, RoomListMessage> {
    override fun RoomListState.reduce(msg: RoomListMessage): RoomListState {
        return when (msg) {
            is RoomListMessage.RoomsLoaded -> copy(
                rooms = msg.rooms,
                screenState = if (msg.rooms.isEmpty()) {
                    RoomlistScreenState.EMPTY
                } else {
                    RoomlistScreenState.CONTENT
                }
            )
            is RoomListMessage.FetchRoomsFailed -> copy(
                screenState = RoomlistScreenState.UNKNOWN_ERROR
            )
            is RoomListMessage.FetchRoomsWithoutNetworkFailed -> copy(
                screenState = RoomlistScreenState.NO_CONNECTION_ERROR
            )
            is RoomListMessage.PaginationChanged -> copy(
                pagination = pagination.copy(
                    state = msg.state
                )
            )
            is RoomListMessage.FullscreenLoadingShown -> copy(
                screenState = RoomlistScreenState.LOADER
            )
            is RoomListMessage.PaginationIncrement -> copy(
                pagination = pagination.copy(
                    page = pagination.page + 1
                )
            )
            is RoomListMessage.PaginationReset -> copy(
                pagination = pagination.copy(
                    page = 1
                ),
                rooms = listOf()
            )
            is RoomListMessage.ModeUpdated -> copy(
                payload = payload.copy(
                    mode = msg.mode
                )
            )
            is RoomListMessage.UserBanned -> copy(
                screenState = RoomlistScreenState.BANNED
            )
        }
    }
}
