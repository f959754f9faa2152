/*
 * Builds the chat room screen's RoomUiState from the MVI RoomState. It merges all message sections
 * into one ordered, de-duplicated list of UI models and maps the unread messages the same way,
 * using the shared expandedOrders map in both. It copies the remaining flags, texts, room
 * attributes and contexts across. A missing room turns the messaging and portal flags off.
 */
package ua.midanor.b2c.feature.chat.room.mappers

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import ua.midanor.b2c.feature.chat.room.models.RoomUiState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPagination
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

@Suppress("CyclomaticComplexMethod")
fun RoomState.toUiState(): RoomUiState {
    // Sections are reversed before flattening. distinctBy keeps the first copy, keyed by offlineId
    // when present, so a message found in two sections appears once.
    val messages = allSections
        .reversed()
        .flatMap { sectionState -> sectionState.mapToUiModel(expandedOrders) }
        .distinctBy { it.offlineId ?: it.id }
        .toImmutableList()
    // This local hides the unreadMessages property. scrollIndex below points at the first unread
    // model within messages, and is -1 when nothing is unread or no equal model is found.
    val unreadMessages = unreadMessages
        .map { messageState -> messageState.mapToUiModel(expandedOrders) }
        .toImmutableList()
    return RoomUiState(
        roomName = payload.getRoomName(),
        roomUiMessages = messages,
        expandedOrders = expandedOrders.toImmutableMap(),
        newMessageText = newMessage,
        dataState = mapDataStateToUiModel(),
        isSendEnable = isSendEnable,
        isPaginationProgressVisible = pagination.state == RoomPagination.State.LOADING,
        inputError = inputError,
        isMessagingEnabled = payload.getRoom()?.isMessagingEnable ?: false,
        isPortalChatVisible = payload.getRoom()?.isPortalChatVisible ?: false,
        roomStatus = payload.getRoom()?.status.mapToUiModel(),
        initialContext = initialContext.mapToInitialContext(),
        isShowInitialContext = initialContext != null,
        editMessage = editMessage,
        lastContext = lastContext.mapToPinnedContext(),
        isShowLastContext = isShowPinnedLastContext,
        isSpamOptionAvailable = isSpamOptionAvailable,
        isSelectMediaEnable = isSelectMediaEnable,
        unreadMessages = unreadMessages,
        scrollIndex = messages.indexOf(unreadMessages.firstOrNull())
    )
}
