/*
 * Declares one send method per chat event, each taking its own payload model, so a new event needs
 * both a method and a payload type. Every method returns Unit, which leaves how and whether events
 * are delivered to the implementation.
 */
package ua.midanor.b2c.feature.chat.analytics

import ua.midanor.b2c.feature.chat.analytics.model.ChatModeEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ContextActionButtonEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ContextClickEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.FirstMessageSendEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.ImageSentEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.MessageReplySendEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.MessageReplyStartEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.OpponentMessageReceivedEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.RoomActionEventPayload
import ua.midanor.b2c.feature.chat.analytics.model.RoomListPageEventPayload

/**
 * Chat events the host app reports to its analytics.
 */
interface ChatAnalytics {
    /**
     * Page events: this one is for the chat screen, and sendRoomListPageEvent is for the room
     * list.
     */
    fun sendChatPageEvent(payload: ChatPageEventPayload)

    fun sendContextActionButtonEvent(payload: ContextActionButtonEventPayload)

    fun sendContextClickEvent(payload: ContextClickEventPayload)

    fun sendFirstMessageEvent(payload: FirstMessageSendEventPayload)

    fun sendImageSentClickEvent(payload: ImageSentEventPayload)

    /**
     * Replies are reported at two points, start and send, each with its own payload.
     */
    fun sendMessageReplySendEvent(payload: MessageReplySendEventPayload)

    fun sendMessageReplyStartEvent(payload: MessageReplyStartEventPayload)

    fun sendModeSelectedEvent(payload: ChatModeEventPayload)

    fun sendOpponentMessageReceivedEvent(payload: OpponentMessageReceivedEventPayload)

    fun sendRoomActionEvent(payload: RoomActionEventPayload)

    fun sendRoomListPageEvent(payload: RoomListPageEventPayload)
}
