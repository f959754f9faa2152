/*
 * Declares the one-off events the room list logic sends out for the screen to act on, such as
 * showing an error, running a room-action countdown, opening login or a chat, or scrolling to the
 * top.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction

sealed class RoomListLabel {

    data object ShowNoNetworkError : RoomListLabel()

    data object ShowUnknownError : RoomListLabel()

    /**
     * Carries the room id and the action that failed, so the screen can say which room and which
     * action went wrong.
     */
    data class ShowRoomActionFailed(
        val id: String,
        val action: RoomAction
    ) : RoomListLabel()

    /**
     * The timeout is passed through as is; nothing here reads it or sets its unit.
     */
    data class ShowRoomActionPerformingStarted(
        val id: String,
        val action: RoomAction,
        val cancelTimeout: Long
    ) : RoomListLabel()

    data object OpenLogin : RoomListLabel()

    data class OpenChatForRoom(
        val room: Room
    ) : RoomListLabel()

    data object ScrollToTop : RoomListLabel()

}
