/*
 * Adds an overflow icon button to the room top bar. Pressing it sends ShowActionsClicked to the
 * view model, and the button stays hidden while loading has failed.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2c.feature.chat.room.RoomViewModel
import ua.midanor.b2c.feature.chat.room.models.RoomUiDataState
import ua.midanor.b2c.feature.chat.room.models.RoomUiState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomActionsIntent

@Composable
internal fun RowScope.RoomScreenTopBarActions(
    viewModel: RoomViewModel,
    state: State<RoomUiState>
) {
    // This reads state during composition, so the button appears or disappears whenever dataState
    // changes to or from OnError. The test tag lets UI tests locate the button.
    if (readRoomUiState(state).dataState !is RoomUiDataState.OnError) {
        IconButton(
            modifier = Modifier.testTag("showActionsButton"),
            onClick = {
                viewModel.obtainIntent(RoomActionsIntent.ShowActionsClicked)
            },
            content = {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null
                )
            }
        )
    }
}
