/*
 * Lists the availability states a chat room's UI can take.
 */
package ua.midanor.b2c.component.chat.room.models

enum class RoomUiStatus {
    Available,
    BannedByOpponent,
    Archived,
    Banned
}
