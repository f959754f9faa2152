/*
 * User intents handled by the executor's executeIntent: requesting more rooms, retrying, opening a
 * room, and starting or undoing a room action.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction

sealed class RoomListIntent {
    data object PaginationRequested : RoomListIntent()
    data object RetryClicked : RoomListIntent()
    data class RoomClicked(val roomId: String) : RoomListIntent()
    data class RoomActionClicked(val roomId: String, val action: RoomAction) : RoomListIntent()
    data class UndoRoomActionClicked(val roomId: String, val action: RoomAction) : RoomListIntent()
}
