/*
 * Common room actions, most of them carrying loaded data such as room info, a context message or a
 * batch of messages with its source. Because the class is sealed, an exhaustive when over it must
 * handle every subtype listed here.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSource

sealed class RoomCommonAction : RoomActions {
    data object InitialLoad : RoomCommonAction()

    data object EditMessageError : RoomCommonAction()
    data class DidGetRoomInfo(val room: Room) : RoomCommonAction()

    data class DidLoadRoomLastContext(val contextMessage: Message.ContextMessage) :
        RoomCommonAction()

    /**
     * Keeps each batch paired with the MessageSource it came from.
     */
    data class DidLoadNewMessages(
        val newMessages: List<Message>,
        val source: MessageSource,
    ) : RoomCommonAction()

    data class NewContextSend(val context: Message.ContextMessage) : RoomCommonAction()

    /**
     * Carries the new state as a flag rather than having separate banned and unbanned objects.
     */
    data class BanStatusChanged(val isBanned: Boolean) : RoomCommonAction()
}
