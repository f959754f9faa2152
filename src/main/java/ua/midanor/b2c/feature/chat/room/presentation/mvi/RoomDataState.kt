/*
 * Screen-wide state: showing data, a full-screen loading state, or an error.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomDataState {
    data object OnData: RoomDataState()
    data object FullScreenLoad: RoomDataState()
    data class OnError(val error: RoomError): RoomDataState()
}
