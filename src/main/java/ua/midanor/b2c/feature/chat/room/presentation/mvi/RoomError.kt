/*
 * Error kinds held by OnError; the executor sets NoNetworkError when offline and UnknownError when
 * init fails.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomError {
    data object NoNetworkError: RoomError()
    data object BannedError: RoomError()
    data object UnauthorizedError: RoomError()
    data object UnknownError: RoomError()
    data object WrongUserError: RoomError()
}
