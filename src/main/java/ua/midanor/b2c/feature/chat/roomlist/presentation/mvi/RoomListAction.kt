/*
 * Internal actions handled by the executor's executeAction for events the user did not trigger
 * directly: start-up, reconnect, mode switch, pushed room and online-status updates, room status
 * changes, ban and login signals, and scroll-to-top requests.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatusEvent

sealed interface RoomListAction {
    data object Init : RoomListAction
    data object OnScrollToTopRequired : RoomListAction
    data object Reconnect : RoomListAction
    data object OpenLogin : RoomListAction
    data object PhoneBanned : RoomListAction
    data class ModeChanged(
        val mode: RoomListPayload.Mode,
    ) : RoomListAction

    data class RoomUpdated(val item: Room) : RoomListAction
    data class OnlineStatusesUpdated(val statuses: List<RoomOnlineStatusEvent>) : RoomListAction
    data class RoomStatusChanged(val roomId: String) : RoomListAction
}
