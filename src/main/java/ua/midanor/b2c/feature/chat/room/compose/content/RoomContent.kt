/*
 * Draws a chat room screen: a message list with a snackbar host and an animated pinned-context
 * strip above it, and below it either the message input or a placeholder for a blocked input.
 * Several effects watch the shared lazy list state and turn scrolling into room intents. They load
 * older history near the end of the list, report the key of the last visible item, mark fully
 * visible unread messages as read, and jump to index 0 or to the first unread message. Every
 * intent goes through the callback captured on first composition, so later changes to onRoomIntent
 * are not picked up.
 */
package ua.midanor.b2c.feature.chat.room.compose.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.sample
import ua.midanor.b2c.component.chat.room.compose.input.ChatBlockedInputPlaceholder
import ua.midanor.b2c.component.chat.room.compose.input.ChatInput
import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.component.chat.room.models.RoomUiStatus
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.room.compose.common.PinnedContext
import ua.midanor.b2c.feature.chat.room.compose.list.RoomList
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.mappers.mapToRoomIntent
import ua.midanor.b2c.feature.chat.room.models.RoomUiPinnedContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomActionsIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomIntent
import ua.midanor.b2c.feature.chat.room.utils.calculateFullVisibleItemsKey
import ua.midanor.b2c.feature.chat.room.utils.scrollToFirsUnreadMessage

/**
 * Index 0 of the list is treated as the newest end: new own messages scroll to 0, while history
 * loads when the viewport nears the last index.
 */
@Composable
fun RoomContent(
    modifier: Modifier = Modifier,
    roomUiMessages: ImmutableList<RoomUiMessage>,
    isAttachAllowed: Boolean,
    isCameraAllowed: Boolean,
    newMessageText: String,
    isTyping: Boolean,
    inputHint: String?,
    isShowPaginationProgress: Boolean,
    promSnackbarState: PromSnackbarState,
    isInputAvailable: Boolean,
    isChatBlocked: Boolean,
    roomStatus: RoomUiStatus,
    isBuyer: Boolean,
    initialContext: RoomInitialContext,
    isVoiceAllowed: Boolean,
    inputPlaceholder: String?,
    isShowLastContext: Boolean,
    lastContext: RoomUiPinnedContext,
    onRoomIntent: (RoomIntent) -> Unit,
    isFileAllowed: Boolean,
    focusRequester: FocusRequester,
    dropDownMenuData: TextMessageDropDownMenu?,
    firstUnreadMessageIndex: Int,
    unreadMessages: ImmutableList<RoomUiMessage>,
    needScrollToUnread: Boolean,
    onDismissDropDownMenu: (() -> Unit)? = null,
    isInitialContextVisible: Boolean = false,
    isSpamBannerVisible: Boolean = false,
) {
    val listState = rememberLazyListState()
    // Remembers the head message from the first composition; it is replaced only when a new own
    // message shows up at the head.
    val firstMessage = remember { mutableStateOf(roomUiMessages.firstOrNull()) }
    // The derived state is rebuilt for each new message list and answers whether the list should
    // jump to index 0. For example, if the stored head has id "a" and the new head also has id
    // "a", it gives false. A head that differs and is not from the opponent gives true.
    val scrollToNewMessageState = remember(roomUiMessages) {
        derivedStateOf {
            when {
                roomUiMessages.firstOrNull()?.id?.let { it == firstMessage.value?.id } == true -> false
                // A head matched by offlineId counts as the same message even when its server id
                // differs, such as a sent message that has just been acknowledged.
                roomUiMessages.firstOrNull()?.let { it.offlineId == firstMessage.value?.offlineId } == true -> false
                roomUiMessages.firstOrNull() != null -> {
                    // A new head from the opponent gives false and leaves firstMessage unchanged;
                    // a null or false flag records the head and asks for a scroll.
                    when (roomUiMessages.firstOrNull()?.isFromOpponent) {
                        true -> false
                        else -> {
                            firstMessage.value = roomUiMessages.firstOrNull()
                            true
                        }
                    }
                }
                else -> false
            }
        }
    }
    // True once the last visible index is within 10 of the item count. For example, with 50 items
    // and last visible index 40: 40 >= 40 is true. An empty list gives 0 >= -10, which is also
    // true.
    val scrolledToThresholdState by remember {
        derivedStateOf {
            val visibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val index = visibleItem?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount
            index >= totalItems - 10
        }
    }
    // The callback from the first composition is kept for the whole lifetime of the content
    val internalOnRoomIntent = remember { onRoomIntent }
    val fullyVisibleKeysState = remember {
        derivedStateOf { listState.calculateFullVisibleItemsKey() }
    }

    // Because the key is the boolean itself, history is requested once each time the threshold
    // flips to true, not on every scroll frame while it stays true.
    LaunchedEffect(scrolledToThresholdState) {
        if (scrolledToThresholdState) {
            internalOnRoomIntent(RoomCommonIntent.OnLoadHistory)
        }
    }

    // Reading value here evaluates the derived check, and this is when firstMessage gets updated.
    LaunchedEffect(roomUiMessages) {
        if (scrollToNewMessageState.value) {
            listState.scrollToItem(0)
        }
    }

    // Items whose key is not a String are dropped, and distinctUntilChanged makes the intent fire
    // only when the last visible key actually changes.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .mapNotNull { visibleItems ->
                visibleItems.lastOrNull()?.key as? String
            }
            .distinctUntilChanged()
            .collect { visibleKey ->
                internalOnRoomIntent(RoomCommonIntent.LastVisibleMessageChanged(visibleKey))
            }
    }

    // Restarts when unreadMessages changes so the filter matches the current unread set.
    // sample(300) passes on at most the latest visible set every 300 ms.
    LaunchedEffect(listState, unreadMessages) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .map { visibleItems -> visibleItems.map { it.key.toString() } }
            .map { visibleKeys -> visibleKeys.filter { key -> unreadMessages.any { it.id == key } } }
            .sample(300)
            .collect { visibleUnreadKeys ->
                visibleUnreadKeys.forEach { key ->
                    if (fullyVisibleKeysState.value.contains(key)) {
                        // Only keys that are also fully visible are marked read. A partly visible
                        // unread item waits for a later sample, and the same key can be sent again
                        // until the unread list drops it.
                        internalOnRoomIntent(RoomCommonIntent.MarkReadMessage(key))
                    }
                }
            }
    }

    // Runs on first composition and again whenever needScrollToUnread changes; a negative index
    // means there is nothing to scroll to. The effect's own coroutine scope is passed in, so the
    // scroll is cancelled if the effect restarts.
    LaunchedEffect(needScrollToUnread) {
        if (firstUnreadMessageIndex >= 0) {
            listState.scrollToFirsUnreadMessage(
                index = firstUnreadMessageIndex,
                scope = this,
            )
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list area all the height left over after the input row, which keeps
        // the input pinned to the bottom.
        PromSnackbarHost(
            promSnackbarState = promSnackbarState,
            modifier = Modifier.fillMaxSize().weight(1f)
        ) {
            // User actions inside the list are converted with mapToRoomIntent and sent through the
            // captured callback, the same way as actions from ChatInput.
            RoomList(
                modifier = Modifier.fillMaxSize(),
                roomUiMessages = roomUiMessages,
                listState = listState,
                isTyping = isTyping,
                isBuyer = isBuyer,
                isLoading = isShowPaginationProgress,
                dropDownMenuData = dropDownMenuData,
                unreadCount = unreadMessages.size,
                onUserInteraction = { internalOnRoomIntent(it.mapToRoomIntent()) },
                onDismissDropDownMenu = onDismissDropDownMenu
            )
            // Shown inside the snackbar host's content, so it sits in the list area; it expands
            // from the top on enter and shrinks toward the bottom on exit.
            androidx.compose.animation.AnimatedVisibility(
                visible = isShowLastContext,
                enter = expandVertically(expandFrom = Alignment.Top)
                    .plus(fadeIn(initialAlpha = 0.3f)),
                exit = shrinkVertically(shrinkTowards = Alignment.Bottom)
                    .plus(fadeOut())
            ) {
                PinnedContext(
                    modifier = Modifier.fillMaxWidth(),
                    context = lastContext,
                    isBuyer = isBuyer,
                    onRoomIntent = internalOnRoomIntent
                )
            }
        }
        when {
            // When input is unavailable, the placeholder replaces ChatInput entirely; its unblock
            // button sends the UNBLOCK_CHAT overlay action.
            isInputAvailable.not() ->
                with(Modifier) {
                    // Pads only for the navigation bar, while ChatInput also applies imePadding so
                    // it stays above the keyboard.
                    ChatBlockedInputPlaceholder(
                        modifier = this
                            .fillMaxWidth()
                            .background(PromTheme.colors.white)
                            .navigationBarsPadding(),
                        roomStatus = roomStatus,
                        isCompany = isBuyer,
                        isChatEnabled = isChatBlocked,
                        onUnblockClicked = {
                            internalOnRoomIntent(RoomActionsIntent.ActionSelected(RoomOverlayActions.UNBLOCK_CHAT))
                        }
                    )
                }
            else -> ChatInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PromTheme.colors.white)
                    .navigationBarsPadding()
                    .imePadding(),
                newMessageText = newMessageText,
                isSelectImageEnabled = isCameraAllowed,
                label = inputHint.orEmpty(),
                initialContext = initialContext,
                isInitialContextVisible = isInitialContextVisible,
                isSpamBannerVisible = isSpamBannerVisible,
                isSendEnable = isVoiceAllowed,
                userInteraction = { internalOnRoomIntent(it.mapToRoomIntent()) },
                editMessage = inputPlaceholder,
                focusRequester = focusRequester
            )
        }
    }

}
