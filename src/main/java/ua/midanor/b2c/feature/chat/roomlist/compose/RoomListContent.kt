/*
 * Paged list of chat rooms. Each row shows an avatar, the name, the time of the last message, a
 * preview of it, an unread badge and icon buttons for the room's actions. Taps and actions are
 * sent to RoomListViewModel as intents. A derived near-end flag, together with the pagination
 * state, decides when to ask for the next page, and a skeleton row is added while a page loads.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.common.domain.model.LastMessage
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.common.domain.model.UnreadMessages
import ua.midanor.b2c.feature.chat.roomlist.RoomListUIState
import ua.midanor.b2c.feature.chat.roomlist.RoomListViewModel
import ua.midanor.b2c.feature.chat.roomlist.RoomUiModel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.Pagination
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListIntent

/**
 * Rooms left before the end of the list at which the next page is asked for.
 */
private const val PAGINATION_THRESHOLD = 5

/**
 * The loaded rooms. A tap opens the room, the icons on the right run the room's actions, and
 * scrolling near the end asks for the next page (skeleton rows show while it loads).
 */
@Composable
internal fun RoomListContent(
    state: RoomListUIState,
    roomListViewModel: RoomListViewModel,
    lazyListState: LazyListState,
) {
    // The derived state is rebuilt whenever the room count changes, so the threshold always
    // compares against the current list size.
    val isNearEnd = remember(lazyListState, state.rooms.size) {
        derivedStateOf {
            // With nothing laid out yet the index falls back to 0.
            val lastVisible = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 rooms the flag turns on once index 15 is visible. With 5 rooms or
            // fewer it is always true, so a short list asks for more pages at once.
            lastVisible >= state.rooms.size - PAGINATION_THRESHOLD
        }
    }
    // The effect restarts whenever the flag or the pagination state changes. When a load ends and
    // the state goes back to IDLE while the list is still near the end, the next page is requested
    // again.
    LaunchedEffect(isNearEnd.value, state.pagination.state) {
        if (isNearEnd.value && state.pagination.state == Pagination.State.IDLE) {
            roomListViewModel.accept(RoomListIntent.PaginationRequested)
        }
    }
    // The caller passes the list state in, so the scroll position survives outside this
    // composable.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Rooms are keyed by id, so each row keeps its state when rooms are added or moved.
        // Compose throws if two rooms have the same id.
        items(items = state.rooms, key = { it.id }) { room ->
            RoomListItem(
                room = room,
                onClick = { roomListViewModel.accept(RoomListIntent.RoomClicked(room.id)) },
                onAction = { action -> roomListViewModel.accept(RoomListIntent.RoomActionClicked(room.id, action)) },
            )
        }
        // The skeleton counts as one more list item, so while it shows, the last visible index can
        // equal rooms.size.
        if (state.pagination.state == Pagination.State.LOADING) {
            item { RoomListItemSkeleton() }
        }
    }
}

/**
 * One room row. The whole row, padding included, opens the room, while each action icon sends its
 * own action.
 */
@Composable
private fun RoomListItem(
    room: RoomUiModel,
    onClick: () -> Unit,
    onAction: (RoomAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The avatar is a 40dp circle whose background and text colors both come from the avatar's
        // style.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(room.avatar.style.getBackgroundColor(), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = room.avatar.text, color = room.avatar.style.getTextColor())
        }
        // Weight 1 gives the text column all the width left between the avatar and the action
        // icons.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = room.name,
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.shade900,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The date shows only when there is a last message; without one, the name takes
                // the whole row.
                room.lastMessage?.let { message ->
                    Text(
                        text = message.properties.date,
                        style = PromTheme.typography.captionSmall,
                        color = PromTheme.colors.black.shade500,
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    // Only text, media and the product, company and order context messages get a
                    // preview. Any other type, or no last message, leaves the box empty. An order
                    // shows its cart totals in place of a name.
                    when (val message = room.lastMessage) {
                        is LastMessage.TextMessage -> TextLastMessageBody(message = message)
                        is LastMessage.MediaMessage -> MediaLastMessageBody()
                        is LastMessage.ContextMessage.Product ->
                            ContextLastMessageBody(imageUrl = message.content.imageUrl, name = message.content.name)
                        is LastMessage.ContextMessage.Company ->
                            ContextLastMessageBody(imageUrl = null, name = message.content.name)
                        is LastMessage.ContextMessage.Order ->
                            ContextLastMessageBody(imageUrl = null, name = message.content.cartTotals)
                        else -> Unit
                    }
                }
                // The badge shows whenever there are unread messages. It carries a number only for
                // the counter variant; for other variants the text is empty, so the badge is drawn
                // with no number.
                if (room.unreadMessages.hasUnreadMessages) {
                    val count = (room.unreadMessages as? UnreadMessages.UnreadMessagesCounter)?.count
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(PromTheme.colors.violet.shade500, CircleShape)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = count?.toString().orEmpty(),
                            style = PromTheme.typography.captionSmall,
                            color = PromTheme.colors.white,
                        )
                    }
                }
            }
        }
        // Each action is turned into a RoomAction by its enum name, so the names must match a
        // RoomAction constant; valueOf throws otherwise.
        room.availableActions.forEach { action ->
            IconButton(onClick = { onAction(RoomAction.valueOf(action.name)) }) {
                // The icon's content description comes from the action's text resource, so screen
                // readers say what it does.
                Icon(
                    imageVector = action.imageVector,
                    contentDescription = stringResource(action.textRes),
                    tint = action.getTintColor(),
                )
            }
        }
    }
}
