/*
 * Lists the six display modes the room list screen can show.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

enum class RoomlistScreenState {
    CONTENT,
    LOADER,
    EMPTY,
    NO_CONNECTION_ERROR,
    BANNED,
    UNKNOWN_ERROR,
}
