/*
 * Folds each RoomMessage into a new RoomState through copy, and most messages replace a single
 * field. The payload moves through a small set of transitions. Joining with a context upgrades it
 * to WithContextAndRoom. Sending or removing the initial context collapses it to WithRoom. Room
 * info attaches a fresh Room and keeps each variant's context, offline id and source. A connection
 * change turns messages stuck in SENDING into ERROR.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section
import ua.midanor.b2c.feature.chat.room.domain.models.updateStatus
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContextAndRoom
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithId
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithRoom

/**
 * Holds no fields; every result depends only on the receiver state and the message.
 */
class RoomReducer() : Reducer<RoomState, RoomMessage> {
    override fun RoomState.reduce(msg: RoomMessage): RoomState =
        when (msg) {
            is RoomMessage.DidLoadNewMessages -> copy(
                allSections = msg.sections.toMutableList()
            )
            is RoomMessage.ChangeExpandedOrders -> copy(
                expandedOrders = msg.expandedOrders
            )
            is RoomMessage.ChangeNewMessageText -> copy(
                newMessage = msg.newMessage
            )
            is RoomMessage.EnableSendBtn -> copy(
                isSendEnable = msg.isEnable
            )
            is RoomMessage.DidJoinRoomWithContext -> {
                val room = msg.room
                val context = msg.context
                val contextOfflineId = msg.contextOfflineId
                // The source comes from whatever payload variant is current, so the analytics
                // source survives the change of variant.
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
                // Unlike DidSendInitialContextRoom, this branch also clears initialContext.
                copy(
                    payload = RoomPayload.WithRoom(
                        room = msg.room,
                        source = payload.source
                    ),
                    initialContext = null
                )
            }
            is RoomMessage.DidGetRoomInfo -> mapRoomInfo(room = msg.room)
            is RoomMessage.ChangeDataState -> copy(dataState = msg.dataState)
            is RoomMessage.ChangeInputError -> copy(
                inputError = msg.error
            )
            is RoomMessage.ChangePaginationState -> copy(
                pagination = pagination.copy(state = msg.state)
            )
            is RoomMessage.ChangeConnection -> {
                // The message's own fields are not read. Each section is rebuilt, and for example
                // a section with statuses SENDING, SENDING and another status becomes ERROR, ERROR
                // and that same other status.
                val allSections = allSections.map { section ->
                    val messages = section.messages.map { message ->
                        if (message.status == MessageStatus.SENDING) {
                            message.updateStatus(MessageStatus.ERROR)
                        } else {
                            // Messages in any other status are returned as the same instance.
                            message
                        }
                    }
                    section.copy(messages = messages)
                }
                // dataState is always set to OnData here, whatever it was before.
                copy(dataState = RoomDataState.OnData, allSections = allSections.toMutableList())
            }
            is RoomMessage.ChangeScreenState -> copy(screenState = msg.screenState)
            is RoomMessage.ChangeBannedByPhone -> copy(isBannedByPhone = msg.isBanned)
            is RoomMessage.ChangeLastContext -> copy(lastContext = msg.context)
            is RoomMessage.ChangeInitialContext -> copy(initialContext = msg.context)
            is RoomMessage.ChangeEditMessages -> copy(
                editMessage = msg.editMessage
            )
            is RoomMessage.ChangePinnedContextVisibility -> copy(isShowPinnedLastContext = msg.isShow)
            is RoomMessage.ChangeSpamOption -> copy(isSpamOptionAvailable = msg.enable)
            is RoomMessage.EnableSelectMediaBtn -> copy(isSelectMediaEnable = msg.isEnable)
            is RoomMessage.ChangeUnreadMessages -> copy(
                unreadMessages = msg.message
            )
        }
}

/**
 * Only the payload changes. The Room is swapped in, while the variant, context, offline id and
 * source are kept where the current payload has them.
 */
fun RoomState.mapRoomInfo(
    room: Room,
): RoomState {
    val payload = when (this.payload) {
        is WithContext -> {
            // WithContext has no offline id, so the upgraded payload gets an empty one. A later
            // DidJoinRoomWithContext supplies a real one.
            WithContextAndRoom(
                context = this.payload.context,
                room = room,
                contextOfflineId = "",
                source = this.payload.source,
            )
        }

        is WithContextAndRoom -> {
            // A repeat room info keeps the existing offline id rather than resetting it.
            WithContextAndRoom(
                context = this.payload.context,
                room = room,
                contextOfflineId = this.payload.contextOfflineId,
                source = this.payload.source,
            )
        }

        is WithId -> {
            // The roomId string is dropped; the id is read from the Room from now on.
            WithRoom(room, this.payload.source)
        }

        is WithRoom -> {
            WithRoom(room, this.payload.source)
        }
    }
    return this.copy(
        payload = payload,
    )
}
