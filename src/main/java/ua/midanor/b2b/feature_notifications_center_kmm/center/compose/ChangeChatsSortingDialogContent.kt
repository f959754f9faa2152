/*
 * Builds a sorting-mode picker with rounded top corners, where the user chooses how chats are
 * sorted from a list of radio rows and confirms with a button. The pick is held in local state
 * seeded from selectedMode. Tapping a row only changes that local state, and the caller hears
 * nothing until the button is pressed. The button then reports the mode through onModeChanged and
 * afterwards calls onDismissRequest.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.notifications_center_kmm.R
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop
import ua.midanor.core.compose.composables.selectable.PromRadioButtonText

@Composable
fun ChangeChatsSortingDialogContent(
    selectedMode: ChatsSortingMode,
    onModeChanged: (ChatsSortingMode) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The state is remembered without a key, so it is seeded only on first composition. If the
    // caller later passes a different selectedMode while this content stays composed, the local
    // pick keeps its old value.
    var currentMode by remember { mutableStateOf(selectedMode) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PromTheme.colors.white,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(PromTheme.spaces.small))
        DragNDrop()
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .testTag("tvChatsSortingBsTitle"),
            text = stringResource(R.string.chats_tab_title),
            style = PromTheme.typography.h1,
            color = PromTheme.colors.black.primary
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        // ALL is left out, so only ACTIVE, ARCHIVED and BANNED get rows. If selectedMode is ALL,
        // no row shows as selected until the user taps one.
        ChatsSortingMode.entries.filter { mode -> mode != ChatsSortingMode.ALL }.forEach { mode ->
            ModeField(
                mode = mode,
                isSelected = mode == currentMode,
                onModeClicked = { selectedMode -> currentMode = selectedMode }
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        // The mode is reported before the dismiss call. Pressing the button without tapping a row
        // reports the initial selectedMode unchanged.
        PromButton(
            onClick = {
                onModeChanged(currentMode)
                onDismissRequest()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PromTheme.spaces.medium),
            text = stringResource(R.string.change_chat_mode_bottom_sheet_show)
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
    }
}

@Composable
private fun ModeField(
    mode: ChatsSortingMode,
    isSelected: Boolean,
    onModeClicked: (ChatsSortingMode) -> Unit
) {
    // The let is inline, so stringResource is still called in composable scope. A null label comes
    // only from ALL, which the list above never passes in.
    val label = mode.getModeLabel()?.let {
        stringResource(it)
    }
    PromRadioButtonText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PromTheme.spaces.medium)
            .height(40.dp),
        text = label,
        isSelected = isSelected,
        onClick = { onModeClicked(mode) }
    )
}

/**
 * The when is used as an expression over the enum, so it must be exhaustive. Adding a new
 * ChatsSortingMode entry will not compile until a branch for it is added here.
 */
private fun ChatsSortingMode.getModeLabel(): Int? {
    return when (this) {
        ChatsSortingMode.ALL -> null
        ChatsSortingMode.ACTIVE -> R.string.change_chat_mode_bottom_sheet_active
        ChatsSortingMode.ARCHIVED -> R.string.change_chat_mode_bottom_sheet_archive
        ChatsSortingMode.BANNED -> R.string.change_chat_mode_bottom_sheet_blocked
    }
}
