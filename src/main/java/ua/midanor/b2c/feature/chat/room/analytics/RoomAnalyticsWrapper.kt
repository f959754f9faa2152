/*
 * Turns chat room data into analytics payloads and hands each one to the matching ChatAnalytics
 * method, one wrapper method per event. The class keeps no state besides the injected
 * ChatAnalytics, so its methods can be called in any order. A missing oponentId is handled in two
 * ways: the context click, action button and chat page events send it as an empty string, while
 * the opponent message, reply and first message events are not sent at all.
 */
package ua.midanor.b2c.feature.chat.room.analytics

import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.analytics.model.ContextActionButtonEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ContextClickEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.FirstMessageSendEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ImageSentEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.MessageReplySendEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.MessageReplyStartEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.OpponentMessageReceivedEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.RoomActionEventPayload
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.room.domain.models.Context

/**
 * Callers pass Room and Context objects here and never build payloads themselves.
 */
class RoomAnalyticsWrapper(
    private val chatAnalytics: ChatAnalytics
) {

    fun sendContextClickEvent(room: Room, context: Context) {
        val payload = ContextClickEventPayload(
            roomId = room.id,
            opponentId = room.oponentId.orEmpty(),
            context = context
        )
        chatAnalytics.sendContextClickEvent(
            payload = payload
        )
    }

    fun sendContextActionButtonEvent(room: Room, context: Context) {
        val payload = ContextActionButtonEventPayload(
            roomId = room.id,
            opponentId = room.oponentId.orEmpty(),
            context = context
        )
        chatAnalytics.sendContextActionButtonEvent(
            payload = payload
        )
    }

    fun sendImageSentClickEvent(room: Room, context: Context) {
        // This payload carries no opponent id, only the room id and the context.
        val payload = ImageSentEventPayload(
            roomId = room.id,
            context = context
        )
        chatAnalytics.sendImageSentClickEvent(payload = payload)
    }

    fun sendOpponentMessageReceivedEvent(room: Room) {
        // This return leaves the event unsent when the room has no opponent, unlike the click
        // events above.
        val opponentId = room.oponentId ?: return

        val payload = OpponentMessageReceivedEventPayload(
            roomId = room.id,
            opponentId = opponentId
        )
        chatAnalytics.sendOpponentMessageReceivedEvent(
            payload = payload
        )
    }

    /**
     * context is nullable and is passed through unchanged, so a page event can be recorded without
     * one.
     */
    fun sendChatPageEvent(
        room: Room,
        source: ChatPageEventSource,
        context: Context?
    ) {
        val payload = ChatPageEventPayload(
            roomId = room.id,
            opponentId = room.oponentId.orEmpty(),
            source = source,
            context = context
        )
        chatAnalytics.sendChatPageEvent(
            payload = payload
        )
    }

    fun sendMessageReplyStartEvent(
        room: Room?
    ) {
        // Nothing is sent when room or its id is null, and the id found here becomes roomId.
        room?.id?.let {
            // This return leaves sendMessageReplyStartEvent itself, not just the let block, so a
            // room without an opponent sends no event.
            val opponentId = room.oponentId ?: return

            val payload = MessageReplyStartEventPayload(
                roomId = it,
                opponentId = opponentId
            )
            chatAnalytics.sendMessageReplyStartEvent(
                payload = payload
            )
        }
    }

    fun sendMessageReplySendEvent(
        room: Room?
    ) {
        room?.id?.let {
            // Null handling matches the reply start event: a null room, id or oponentId means
            // nothing is sent.
            val opponentId = room.oponentId ?: return

            val payload = MessageReplySendEventPayload(
                roomId = it,
                opponentId = opponentId
            )
            chatAnalytics.sendMessageReplySendEvent(
                payload = payload
            )
        }
    }

    fun sendFirstMessageEvent(
        room: Room?
    ) {
        room?.id?.let {
            val opponentId = room.oponentId ?: return

            val payload = FirstMessageSendEventPayload(
                roomId = it,
                companyId = opponentId
            )
            chatAnalytics.sendFirstMessageEvent(payload = payload)
        }
    }

    /**
     * Takes a bare room id instead of a Room and sends the action without any opponent data.
     */
    fun sendRoomActionEvent(roomId: String, action: RoomAction) {
        val payload = RoomActionEventPayload(
            roomId = roomId,
            action = action
        )
        chatAnalytics.sendRoomActionEvent(payload = payload)
    }
}
