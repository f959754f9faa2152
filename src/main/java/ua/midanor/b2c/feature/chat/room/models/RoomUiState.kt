/*
 * Holds a chat room screen's whole state as one immutable value, so each change is made with
 * copy() rather than by editing fields.
 */
package ua.midanor.b2c.feature.chat.room.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.component.chat.room.models.RoomUiStatus

/**
 * With no arguments this gives the starting state: full-screen loading, empty name and draft text,
 * no messages, sending disabled, messaging and media selection enabled, Available status and
 * scrollIndex -1. Messages and expandedOrders use kotlinx immutable collections, so a copied state
 * cannot mutate them.
 */
data class RoomUiState(
    val roomName: String = "",
    val roomUiMessages: ImmutableList<RoomUiMessage> = persistentListOf(),
    val expandedOrders: ImmutableMap<String, Boolean> = persistentMapOf(),
    val newMessageText: String = "",
    val dataState: RoomUiDataState = RoomUiDataState.FullScreenLoad,
    val isSendEnable: Boolean = false,
    val isPaginationProgressVisible: Boolean = false,
    val inputError: String? = null,
    val isMessagingEnabled: Boolean = true,
    val isPortalChatVisible: Boolean = true,
    val roomStatus: RoomUiStatus = RoomUiStatus.Available,
    val initialContext: RoomInitialContext = RoomInitialContext.default(),
    val isShowInitialContext:Boolean = false,
    val editMessage: String? = null,
    val isShowLastContext:Boolean = false,
    val lastContext: RoomUiPinnedContext = RoomUiPinnedContext.default(),
    val isSpamOptionAvailable:Boolean = false,
    val isSelectMediaEnable:Boolean = true,
    val unreadMessages:ImmutableList<RoomUiMessage> = persistentListOf(),
    val scrollIndex:Int = -1,
)
