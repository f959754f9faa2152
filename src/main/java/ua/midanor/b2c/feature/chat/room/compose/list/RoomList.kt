/*
 * Shows a chat room's messages in a reversed lazy column, with an optional typing indicator at the
 * newest end, a loader at the oldest end and a scroll-down button in the bottom-end corner. The
 * caller owns listState; this composable only scrolls it. It jumps to index 0 when typing shows
 * while the newest message is fully visible, to the last item while loading, and to index 0 when
 * the button is tapped. Whether the button shows depends on unreadCount, on whether the newest
 * message is fully visible, and on scrollDownVisible, which is handed to a nested scroll
 * connection.
 */
package ua.midanor.b2c.feature.chat.room.compose.list

import android.annotation.SuppressLint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.compose.list.ChatMessage
import ua.midanor.b2c.component.chat.room.compose.list.items.Typing
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.core.design.composable.loader.PromLoader
import ua.midanor.b2c.feature.chat.room.utils.calculateFullVisibleItemsKey

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoomList(
    @SuppressLint("ModifierParameter") modifier: Modifier,
    roomUiMessages: ImmutableList<RoomUiMessage>,
    listState: LazyListState,
    isTyping: Boolean,
    isLoading: Boolean,
    isBuyer : Boolean,
    dropDownMenuData: TextMessageDropDownMenu?,
    unreadCount: Int,
    onUserInteraction: (UserInteraction) -> Unit,
    onDismissDropDownMenu: (() -> Unit)? = null,
) {
    val scope: CoroutineScope = rememberCoroutineScope()

    // Saveable, so the flag survives configuration changes instead of resetting to hidden.
    val scrollDownVisible: MutableState<Boolean> = rememberSaveable { mutableStateOf(value = false) }

    // Keyed on roomUiMessages so that a new list, and so a new first id, rebuilds the derived
    // state. derivedStateOf lets readers recompose only when the boolean flips, not on every
    // scroll frame.
    val isFirstMessageVisible: State<Boolean> = remember(roomUiMessages) {
        derivedStateOf {
            listState.calculateFullVisibleItemsKey().contains(roomUiMessages.firstOrNull()?.id)
        }
    }

    // build list UI
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // With reverseLayout, index 0 sits at the bottom. The typing item, emitted first, appears
        // below the newest message, and the loader, emitted last, appears at the top.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .nestedScroll(connection = DetectNestedScrollDownConnection(scrollDownVisible)),
            state = listState,
            contentPadding = PaddingValues(8.dp),
            reverseLayout = true,
        ) {
            //Typing
            if (isTyping) {
                item {
                    Typing()
                    SideEffect {
                        // Runs after each composition of the typing item. It scrolls only if the
                        // newest message was already fully visible, so a user reading older
                        // history is not pulled down.
                        if (isFirstMessageVisible.value) scope.launch {
                            listState.scrollToItem(index = 0)
                        }
                    }
                }
            }

            //ChatList items
            items(
                items = roomUiMessages,
                key = { message ->
                    message.id.ifEmpty {
                        // Keys fall back from id to offlineId. A message with neither gets a new
                        // random key each time keys are computed.
                        message.offlineId ?: Random.nextInt().toString()
                    }
                },
                contentType = { message -> message.contentType }
            ) { item ->
                ChatMessage(
                    modifier = Modifier.animateItemPlacement(animationSpec = tween(durationMillis = 250)),
                    message = item,
                    isBuyer = isBuyer,
                    menu = dropDownMenuData,
                    onDismissDropDownMenu = onDismissDropDownMenu,
                    onUserInteraction = onUserInteraction,
                )
            }

            //Load progress bar
            if (isLoading) {
                item {

                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        PromLoader()
                    }

                    SideEffect {
                        scope.launch {
                            // The last index is the loader itself, the topmost row, so the list
                            // stays at the oldest end while it shows. The loader exists here, so
                            // the count is at least 1.
                            listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
                        }
                    }
                }
            }

        }

        // With unread messages, the button shows whenever the newest message is not fully visible.
        // For example, with unreadCount 3 and the newest message off screen, it shows. With no
        // unread messages, it also needs the scroll-down flag and room to scroll back toward index
        // 0.
        val canShowScrollDownButton =
            if (unreadCount > 0) !isFirstMessageVisible.value
            else scrollDownVisible.value && listState.canScrollBackward && !isFirstMessageVisible.value
        ChatScrollDownButton(Modifier.align(Alignment.BottomEnd).padding(end = 8.dp), unreadCount, canShowScrollDownButton) {
            scope.launch {
                // Jumps without animation to index 0, which is the typing indicator when present
                // and otherwise the newest message.
                listState.scrollToItem(index = 0)
            }
        }

    }
}
