/*
 * Shows a full-width overlay with a centred title and one tappable row per chat-room action, and
 * reports the tapped action through a callback. The caller owns the action list and decides what a
 * tap does, so the composables keep no state of their own. Each row shows the action's icon and
 * title, both in the same dark shade. Each row also gets a test tag through an exhaustive `when`
 * over `RoomOverlayActions`. A themed preview shows all seven actions at once.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.overlay.OverlaySurface
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.models.RoomUiAction
import ua.midanor.b2c.feature.chat.room.models.mapToUiModel
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Rows follow the list order. An empty list still draws the title and the bottom spacer. Duplicate
 * entries show up as duplicate rows.
 */
@Composable
internal fun RoomActionsOverlayContent(
    title: String,
    actions: List<RoomUiAction>,
    onActionClicked: (RoomUiAction) -> Unit,
) {
    OverlaySurface(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            text = title,
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2,
        )
        actions.forEach { action ->
            RoomAction(
                modifier = Modifier,
                action = action,
                onActionClicked = onActionClicked,
            )
        }
        // Keeps the last row clear of the overlay's bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Clicks hand back the same `RoomUiAction` instance that was passed in. The caller can therefore
 * read both its resources and its underlying action.
 */
@Composable
private fun RoomAction(
    modifier: Modifier,
    action: RoomUiAction,
    onActionClicked: (RoomUiAction) -> Unit,
) {
    // Resolved once here so the non-composable semantics lambda below can use it, since
    // `stringResource` can only be called from composable code.
    val actionName = stringResource(action.title)
    // `clickable` comes before `padding`, so the whole full-width row, including its 16dp side
    // insets, takes taps. The minimum height keeps each row at least 48dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickable { onActionClicked(action) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is marked decorative (null description) because the title text next to it
        // already names the action.
        Image(
            painter = painterResource(action.image),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = PromTheme.colors.black.shade900,
            ),
        )
        Spacer(
            modifier = Modifier.width(
                8.dp,
            ),
        )
        Text(
            text = stringResource(action.title),
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Puts the action's full name and its test tag on the text node, so tests can
                    // find each row by tag even though the visible text is cut to one line.
                    text = AnnotatedString(actionName)
                    testTag = actionTestTag(action)
                },
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The expression `when` has no `else`, so it must cover every `RoomOverlayActions` constant.
 * Adding a new action will not compile until it gets a tag here.
 */
private fun actionTestTag(roomUiAction: RoomUiAction) = when (roomUiAction.action) {
    RoomOverlayActions.ARCHIVE_CHAT -> TestTag.Room.actionArchiveChat
    RoomOverlayActions.UNARCHIVE_CHAT -> TestTag.Room.actionUnarchiveChat
    RoomOverlayActions.BLOCK_CHAT -> TestTag.Room.actionBlockChat
    RoomOverlayActions.UNBLOCK_CHAT -> TestTag.Room.actionUnblockChat
    RoomOverlayActions.USER_INFO -> TestTag.Room.actionUserInfo
    RoomOverlayActions.COMPANY_STORE -> TestTag.Room.actionCompanyStore
    RoomOverlayActions.SPAM_REPORT -> TestTag.Room.actionReportSpamChatButton
}

/**
 * The list deliberately includes opposite pairs such as block/unblock, which never need to appear
 * together, so every row and icon can be checked in one layout.
 */
@Composable
@ThemedPreviews
private fun RoomActionsOverlayContentAllActionsPreview() {
    LocalizedPreviewContainer {
        RoomActionsOverlayContent(
            title = "Title",
            listOf(
                RoomOverlayActions.BLOCK_CHAT.mapToUiModel(),
                RoomOverlayActions.UNBLOCK_CHAT.mapToUiModel(),
                RoomOverlayActions.USER_INFO.mapToUiModel(),
                RoomOverlayActions.COMPANY_STORE.mapToUiModel(),
                RoomOverlayActions.ARCHIVE_CHAT.mapToUiModel(),
                RoomOverlayActions.UNARCHIVE_CHAT.mapToUiModel(),
                RoomOverlayActions.SPAM_REPORT.mapToUiModel(),
            ),
            onActionClicked = {},
        )
    }
}
