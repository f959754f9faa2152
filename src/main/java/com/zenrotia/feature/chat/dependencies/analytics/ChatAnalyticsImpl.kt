/*
 * Maps each chat library callback to one app analytics event. The payload's ids are copied over,
 * and three private mappers convert the library's types to the event parameter enums. Every event
 * starts with the same three values, read from company settings at the moment of sending. Each
 * method builds one event and makes one send call.
 */
package com.zenrotia.feature.chat.dependencies.analytics

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewClientMessageReceivedEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewContextActionButtonEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewContextClickEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewFirstMessageSentEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewImageSentClickEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewMessageReplySendEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewMessageReplyStartEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomActionEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomListModeSelectedEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomListPageEvent
import ua.midanor.b2b.core_analytics.events.chatNew.ChatNewRoomPageEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatContextType
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatMode
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatRoomAction
import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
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
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

/**
 * Sends the chat events as the app's ChatNew* events, stamped with the current company, user and
 * package. Without saved company settings the ids are 0 and the package is empty.
 */
internal class ChatAnalyticsImpl(
    private val analytics: BaseAnalytics,
    private val companySettingsRepository: CompanySettingsRepository,
) : ChatAnalytics {

    /**
     * These are getters rather than stored values. Each event reads companySettings() once per
     * property, three reads per event, so a company switch between sends is picked up.
     */
    private val companyId: Long get() = companySettingsRepository.companySettings()?.companyId ?: 0L
    private val userId: Long get() = companySettingsRepository.companySettings()?.userId ?: 0L
    private val packageType: String get() = companySettingsRepository.companySettings()?.packageType.orEmpty()

    override fun sendChatPageEvent(payload: ChatPageEventPayload) {
        // Room-level events carry roomId and opponentId after the three common values.
        analytics.send(ChatNewRoomPageEvent(companyId, userId, packageType, payload.roomId, payload.opponentId))
    }

    override fun sendContextActionButtonEvent(payload: ContextActionButtonEventPayload) {
        // Context events add the converted context type; the same conversion serves the click
        // event below and the image event.
        analytics.send(
            ChatNewContextActionButtonEvent(
                companyId, userId, packageType, payload.roomId, payload.opponentId, payload.context.toType()
            )
        )
    }

    override fun sendContextClickEvent(payload: ContextClickEventPayload) {
        analytics.send(
            ChatNewContextClickEvent(
                companyId, userId, packageType, payload.roomId, payload.opponentId, payload.context.toType()
            )
        )
    }

    override fun sendFirstMessageEvent(payload: FirstMessageSendEventPayload) {
        // Two company ids go out: the current one from settings and payload.companyId from the
        // library.
        analytics.send(ChatNewFirstMessageSentEvent(companyId, userId, packageType, payload.roomId, payload.companyId))
    }

    override fun sendImageSentClickEvent(payload: ImageSentEventPayload) {
        // The image event carries the context type instead of an opponent id.
        analytics.send(ChatNewImageSentClickEvent(companyId, userId, packageType, payload.roomId, payload.context.toType()))
    }

    override fun sendMessageReplySendEvent(payload: MessageReplySendEventPayload) {
        analytics.send(ChatNewMessageReplySendEvent(companyId, userId, packageType, payload.roomId, payload.opponentId))
    }

    /**
     * Reply start sends the same fields as reply send above; only the event type differs.
     */
    override fun sendMessageReplyStartEvent(payload: MessageReplyStartEventPayload) {
        analytics.send(ChatNewMessageReplyStartEvent(companyId, userId, packageType, payload.roomId, payload.opponentId))
    }

    override fun sendModeSelectedEvent(payload: ChatModeEventPayload) {
        // Mode events have no room; this event and the room-list page event both convert the mode
        // with toChatMode.
        analytics.send(ChatNewRoomListModeSelectedEvent(companyId, userId, packageType, payload.mode.toChatMode()))
    }

    override fun sendOpponentMessageReceivedEvent(payload: OpponentMessageReceivedEventPayload) {
        // The library's opponent message is sent as the app's client-message event.
        analytics.send(ChatNewClientMessageReceivedEvent(companyId, userId, packageType, payload.roomId, payload.opponentId))
    }

    override fun sendRoomActionEvent(payload: RoomActionEventPayload) {
        analytics.send(ChatNewRoomActionEvent(companyId, userId, packageType, payload.roomId, payload.action.toChatRoomAction()))
    }

    override fun sendRoomListPageEvent(payload: RoomListPageEventPayload) {
        analytics.send(ChatNewRoomListPageEvent(companyId, userId, packageType, payload.mode.toChatMode()))
    }

    /**
     * Product, Order and Company are matched by type, so any instance of them counts. Anything not
     * listed, including new Context subtypes, becomes UNKNOWN instead of failing.
     */
    private fun Context.toType(): ChatContextType = when (this) {
        is Context.Product -> ChatContextType.PRODUCT
        is Context.Order -> ChatContextType.ORDER
        // Opinion is compared with equals rather than an is check, so it matches as a single
        // value.
        Context.Opinion -> ChatContextType.OPINION
        is Context.Company -> ChatContextType.COMPANY
        else -> ChatContextType.UNKNOWN
    }

    /**
     * There is no else branch, so this when must cover every Mode, and a new Mode value needs a
     * mapping here. ARCHIVED maps to ChatMode.ARCHIVE; the other names match.
     */
    private fun RoomListPayload.Mode.toChatMode(): ChatMode = when (this) {
        RoomListPayload.Mode.ALL -> ChatMode.ALL
        RoomListPayload.Mode.ACTIVE -> ChatMode.ACTIVE
        RoomListPayload.Mode.BANNED -> ChatMode.BANNED
        RoomListPayload.Mode.ARCHIVED -> ChatMode.ARCHIVE
    }

    /**
     * This is also exhaustive without else. BAN and UNBAN become BLOCK and UNBLOCK, while ARCHIVE
     * and UNARCHIVE keep their names.
     */
    private fun RoomAction.toChatRoomAction(): ChatRoomAction = when (this) {
        RoomAction.BAN -> ChatRoomAction.BLOCK
        RoomAction.UNBAN -> ChatRoomAction.UNBLOCK
        RoomAction.ARCHIVE -> ChatRoomAction.ARCHIVE
        RoomAction.UNARCHIVE -> ChatRoomAction.UNARCHIVE
    }
}
