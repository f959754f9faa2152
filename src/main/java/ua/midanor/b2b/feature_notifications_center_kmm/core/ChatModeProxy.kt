/*
 * Bridges the room list's mode holder to this feature's chat sorting mode, acting as both observer
 * and controller. Reads map each RoomListPayload.Mode to ChatsSortingMode, and writes map back the
 * other way. Both directions go through the same source.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

class ChatModeProxy(
    private val roomListModeController: RoomListModeController
) : ChatModeObserver, ChatModeController {

    override val mode: Flow<ChatsSortingMode> = roomListModeController.mode.map { payload ->
        payload.toFeatureModel()
    }

    override suspend fun setMode(mode: ChatsSortingMode) {
        // Converts to the room list's enum before emitting, so collectors of the mode flow above
        // receive the new value mapped back.
        roomListModeController.mode.emit(mode.fromFeatureModel())
    }

}

/**
 * Both mappings are exhaustive whens, so adding an enum value on either side stops compilation
 * until these branches are added.
 */
private fun RoomListPayload.Mode.toFeatureModel() = when (this) {
    RoomListPayload.Mode.ALL -> ChatsSortingMode.ALL
    RoomListPayload.Mode.ACTIVE -> ChatsSortingMode.ACTIVE
    RoomListPayload.Mode.BANNED -> ChatsSortingMode.BANNED
    RoomListPayload.Mode.ARCHIVED -> ChatsSortingMode.ARCHIVED
}

/**
 * Public, unlike toFeatureModel, so code outside this file can convert a feature mode to the room
 * list's mode.
 */
fun ChatsSortingMode.fromFeatureModel() = when (this) {
    ChatsSortingMode.ALL -> RoomListPayload.Mode.ALL
    ChatsSortingMode.ACTIVE -> RoomListPayload.Mode.ACTIVE
    ChatsSortingMode.BANNED -> RoomListPayload.Mode.BANNED
    ChatsSortingMode.ARCHIVED -> RoomListPayload.Mode.ARCHIVED
}
