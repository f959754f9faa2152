/*
 * Closed set of room failures carried by RoomUiDataState.OnError, so a when over them needs no
 * else.
 */
package ua.midanor.b2c.feature.chat.room.models

sealed class RoomUiError {
    data object NoNetworkError : RoomUiError()

    data object WrongUserError : RoomUiError()

    data object UnauthorizedError : RoomUiError()
    data object UnknownError : RoomUiError()
    data object BannedError : RoomUiError()
}
