/*
 * Connection-state actions in the RoomActions hierarchy. ConnectionFailed is the only one that
 * carries data.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomConnectionActions : RoomActions {
    data object TryingReconnect : RoomConnectionActions()

    data object OnReconnected : RoomConnectionActions()

    /**
     * The reason may be null, so handlers need a path without any text.
     */
    data class ConnectionFailed(val reason: String?) : RoomConnectionActions()

    data object OpenLogin : RoomConnectionActions()

    data object WrongUser : RoomConnectionActions()
}
