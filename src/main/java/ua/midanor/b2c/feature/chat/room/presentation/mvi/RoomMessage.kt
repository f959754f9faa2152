/*
 * Defines the closed set of messages for the chat room screen's MVI layer; each case names one
 * change and carries the values it needs, such as a room, a list of sections, a flag or a nullable
 * text. Because the class is sealed, a `when` over RoomMessage can cover every case without an
 * else branch.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

sealed class RoomMessage {
    data class DidSendInitialContextRoom(val room: Room) : RoomMessage()

    data class DidGetRoomInfo(val room: Room) : RoomMessage()

    /**
     * Carries the sent context and a separate offline id string together with the room.
     */
    data class DidJoinRoomWithContext(val room: Room, val context: SendContext, val contextOfflineId: String) :
        RoomMessage()

    data class DidRemoveInitialContext(val room: Room) : RoomMessage()

    data class ChangeDataState(val dataState: RoomDataState) : RoomMessage()

    data class DidLoadNewMessages(val sections: List<Section>) : RoomMessage()

    data class ChangeScreenState(val screenState: ScreenState) : RoomMessage()

    data class EnableSendBtn(val isEnable: Boolean) : RoomMessage()

    data class EnableSelectMediaBtn(val isEnable: Boolean) : RoomMessage()

    /**
     * The payload is nullable, so null is a legal value for this message.
     */
    data class ChangeEditMessages(val editMessage: String?) : RoomMessage()

    /**
     * The error text is nullable too, so null can be sent as a value.
     */
    data class ChangeInputError(val error: String?) : RoomMessage()

    data class ChangeInitialContext(val context: Context?) : RoomMessage()

    data class ChangePinnedContextVisibility(val isShow: Boolean) : RoomMessage()

    data class ChangeNewMessageText(val newMessage: String) : RoomMessage()

    data class ChangeUnreadMessages(val message: List<Message>) : RoomMessage()

    data class ChangePaginationState(val state: RoomPagination.State) : RoomMessage()

    data class ChangeLastContext(val context: Message.ContextMessage) : RoomMessage()

    /**
     * The only case with no payload; as a data object it is a single shared instance with a
     * readable toString.
     */
    data object ChangeConnection : RoomMessage()

    data class ChangeSpamOption(val enable: Boolean) : RoomMessage()

    data class ChangeBannedByPhone(val isBanned: Boolean) : RoomMessage()

    /**
     * Holds a whole map of string keys to Boolean flags rather than a single entry.
     */
    data class ChangeExpandedOrders(val expandedOrders: Map<String, Boolean>) : RoomMessage()
}
