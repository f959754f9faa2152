/*
 * Holds the whole UI state of the chat room screen in one data class. Every field except payload
 * has a default, so a new state needs only a RoomPayload. It then starts in a full-screen load
 * with empty input, sending disabled and media selection enabled.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.models.Context
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.Section

/**
 * allSections is a MutableList, so copy() passes the same list instance to the new state, and
 * changing it affects both states.
 */
data class RoomState(
    val payload: RoomPayload,
    val dataState: RoomDataState = RoomDataState.FullScreenLoad,
    val allSections: MutableList<Section> = mutableListOf(),
    val expandedOrders: Map<String, Boolean> = mapOf(), // orderId to expanded flag
    val newMessage: String = "",
    val isSendEnable: Boolean = false,
    val inputError: String? = null,
    val pagination: RoomPagination = RoomPagination(),
    val screenState: ScreenState = ScreenState.ON_RESUME,
    val isBannedByPhone: Boolean = false,
    val lastContext: Message.ContextMessage? = null,
    val initialContext: Context? = null,
    val editMessage: String? = null,
    val isShowPinnedLastContext: Boolean = false,
    val isSpamOptionAvailable: Boolean = false,
    val isSelectMediaEnable: Boolean = true,
    val unreadMessages: List<Message> = emptyList(),
    val unreadMessagesCount: Int = 0,
)
