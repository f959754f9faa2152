/*
 * Room screen state: full-screen loading, an error with its cause, or data shown.
 */
package ua.midanor.b2c.feature.chat.room.models

sealed class RoomUiDataState {
    data object FullScreenLoad : RoomUiDataState()

    data class OnError(val error: RoomUiError) : RoomUiDataState()

    data object OnData : RoomUiDataState()
}
