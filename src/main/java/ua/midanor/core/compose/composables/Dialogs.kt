/*
 * Shows a modal bottom sheet that lists actions for the user to pick from.
 * AppActionBottomSheetDialog draws a header row with a close icon and a fixed title, then a
 * divider, then one ActionItem per action. Whether the sheet is visible depends on the caller's
 * ModalBottomSheetState. The close icon hides the sheet through a coroutine, and tapping a row
 * passes that Action to selectAction.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * The caller creates and owns sheetState and must show it; this function only hides it, and only
 * from the close icon.
 */
@Composable
fun AppActionBottomSheetDialog(
    actions: List<Action>,
    sheetState: ModalBottomSheetState,
    selectAction: (Action) -> Unit
) {
    // hide() is a suspend function, so the click handler needs a scope tied to this composition,
    // and that scope is cancelled when the composition leaves.
    val coroutineScope = rememberCoroutineScope()
    val backgroundColor = PromTheme.colors.white
    // The trailing content lambda is empty, so this layout contributes nothing behind the sheet
    // apart from the scrim.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.testTag ("AppActionBottomSheetDialog/ModalBottomSheetLayout"),
        sheetContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(horizontal = 4.dp)
                        .clickable {
                            // Hiding runs asynchronously, so the sheet animates closed after the
                            // click handler has already returned.
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        }
                        .testTag ("AppActionBottomSheetDialog/Image"),
                    contentScale = ContentScale.Inside
                )
                // The title is a fixed string and does not depend on the actions passed in.
                Text(
                    text = "Выберите действие",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .testTag ("AppActionBottomSheetDialog/Text"),
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium
                )
            }
            Divider(modifier = Modifier.testTag ("AppActionBottomSheetDialog/Divider"), color = PromTheme.colors.black.shade400)
            actions.forEachIndexed { index, action ->
                ActionItem(
                    action = action,
                    onClick = selectAction,
                )
                // Dividers go only between items: with 3 actions, indices 0 and 1 get one and
                // index 2 does not. An empty list shows just the header and the first divider.
                if (index != actions.lastIndex) {
                    Divider(modifier = Modifier.testTag ("AppActionBottomSheetDialog/Divider1"), color = PromTheme.colors.black.shade400)
                }
            }
        },
        sheetBackgroundColor = backgroundColor
    ) {}
}

/**
 * Draws one tappable row that returns its own action through onClick.
 */
@Composable
fun ActionItem(action: Action, onClick: (Action) -> Unit) {
    // The whole row is the tap target, so a tap on the icon or text also selects the action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick(action) }
            .testTag ("ActionItem/Row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // action.image must be a drawable resource id, because it goes straight to
        // painterResource.
        Image(
            painter = painterResource(action.image),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(horizontal = 4.dp)
                .testTag ("ActionItem/Image"),
            contentScale = ContentScale.Inside
        )
        Text(
            text = action.title,
            modifier = Modifier
                .padding(end = 16.dp)
                .testTag ("ActionItem/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )
    }
}
