package ua.midanor.b2c.feature.chat.room.presentation.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.updateStatus

class RoomReducer() : Reducer<RoomState, RoomMessage> {
    /**
     * Each message replaces only the fields it names; all other state is kept by copy.
     */
    override fun RoomState.reduce(msg: RoomMessage): RoomState =
        when (msg) {
            is RoomMessage.DidLoadNewMessages -> copy(
                allSections = msg.sections
            )
            is RoomMessage.ChangeExpandedOrders -> copy(
                expandedOrders = msg.expandedOrders
            )
            is RoomMessage.ChangeNewMessageText -> copy(
                newMessage = msg.newMessage
            )
            is RoomMessage.EnableSendBtn -> copy(
                sendEnabled = msg.isEnable
            )
            is RoomMessage.DidJoinRoomWithContext -> {
                val room = msg.room
                val context = msg.context
                val contextOfflineId = msg.contextOfflineId
                // The source is read from the current payload, so switching to WithContextAndRoom
                // keeps it whatever the previous variant was.
                val source = payload.source
                copy(
                    payload = RoomPayload.WithContextAndRoom(
                        context = context,
                        room = room,
                        contextOfflineId = contextOfflineId,
                        source = source
                    )
                )
            }
            is RoomMessage.DidSendInitialContextRoom -> copy(
                payload = RoomPayload.WithRoom(
                    room = msg.room,
                    source = payload.source
                )
            )
            is RoomMessage.DidRemoveInitialContext -> {
                // Unlike DidSendInitialContextRoom, this also clears initialContext, so the
                // removed context can't be offered again.
                copy(
                    payload = RoomPayload.WithRoom(
                        room = msg.room,
                        source = payload.source
                    ),
                    initialContext = null
                )
            }
            is RoomMessage.DidGetRoomInfo -> mapRoomInfo(current = this, room = msg.room)
            is RoomMessage.ChangeDataState -> copy(dataState = msg.dataState)
            is RoomMessage.ChangeInputError -> copy(
                inputError = msg.error
            )
            is RoomMessage.ChangePaginationState -> copy(
                pagination = pagination.copy(paginationState = msg.state)
            )
            is RoomMessage.ChangeConnection -> {
                // On a connection change, every message still SENDING in any section becomes
                // ERROR, so none stays shown as sending. Messages in other states and the section
                // order are kept.
                val allSections = allSections.map { section ->
                    val messages = section.messages.map { message ->
                        if (message.status == MessageStatus.SENDING) {
                            message.updateStatus(MessageStatus.ERROR)
                        } else {
                            message
                        }
                    }
                    section.copy(messages = messages)
                }
                // dataState is set to OnData whatever it was before, including when a load was in
                // progress.
                copy(dataState = RoomDataState.OnData, allSections = allSections)
            }
            is RoomMessage.ChangeScreenState -> copy(screenState = msg.screenState)
            is RoomMessage.ChangeBannedByPhone -> copy(bannedByPhone = msg.isBanned)
            is RoomMessage.ChangeLastContext -> copy(lastContext = msg.context)
            is RoomMessage.ChangeInitialContext -> copy(initialContext = msg.context)
            is RoomMessage.ChangeEditMessages -> copy(
                editMessages = msg.editMessage
            )
            is RoomMessage.ChangePinnedContextVisibility -> copy(pinnedContextVisible = msg.isShow)
            is RoomMessage.ChangeSpamOption -> copy(spamEnabled = msg.enable)
            is RoomMessage.EnableSelectMediaBtn -> copy(selectMediaEnabled = msg.isEnable)
            is RoomMessage.ChangeUnreadMessages -> copy(
                unreadMessages = msg.message
            )
        }
}
