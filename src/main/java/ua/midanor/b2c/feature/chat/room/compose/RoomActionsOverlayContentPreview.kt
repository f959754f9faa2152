/*
 * Renders RoomActionsOverlayContent in the IDE preview with a localized title and three sample
 * actions, and the click handler does nothing.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.models.mapToUiModel

@Preview
@Composable
internal fun RoomActionsOverlayContentPreview() {
    // Each RoomOverlayActions value goes through mapToUiModel, because the content takes UI models
    // and not the enum.
    val actions = listOf(
        RoomOverlayActions.ARCHIVE_CHAT,
        RoomOverlayActions.UNBLOCK_CHAT,
        RoomOverlayActions.USER_INFO
    ).map { it.mapToUiModel() }
    RoomActionsOverlayContent(
        title = stringResource(R.string.feature_chat_title_select_action),
        actions = actions,
        onActionClicked = {}
    )
}
