/*
 * Renders what takes the place of the chat message input when the room cannot be written to. The
 * room status is checked first. A banned room gets an unblock button. A room banned by the
 * opponent gets an explanatory text. Any other status shows a "turned off" text only when chat is
 * disabled, and otherwise shows nothing. The centering Box holds whichever child is chosen, while
 * the caller supplies the outer modifier and handles the unblock click.
 */
package ua.midanor.b2c.component.chat.room.compose.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.models.RoomUiStatus
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
internal fun ChatBlockedInputPlaceholder(
    modifier: Modifier,
    roomStatus: RoomUiStatus,
    isCompany: Boolean,
    isChatEnabled: Boolean,
    onUnblockClicked: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (roomStatus) {
            RoomUiStatus.Banned -> {
                // isCompany only picks the button label; the same onUnblockClicked callback runs
                // for either label.
                val unblockText = if (isCompany) {
                    stringResource(id = R.string.button_unblock_company)
                } else {
                    stringResource(id = R.string.button_unblock_buyer)
                }
                PromButton(
                    onClick = onUnblockClicked,
                    type = ButtonType.SECONDARY,
                    text = unblockText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(vertical = 4.dp)
                        .semantics {
                            // Setting the tag and the label text in semantics lets UI tests find
                            // the button by tag and check which label it shows.
                            testTag = "actionUnblockChatButton"
                            text = AnnotatedString(unblockText)
                        },
                )
            }
            // This branch ignores both isCompany and isChatEnabled, so the opponent-ban text is
            // the same for every caller.
            RoomUiStatus.BannedByOpponent -> {
                Text(
                    text = stringResource(id = R.string.info_blocked_by_company),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .padding(vertical = 16.dp)
                        .testTag("bannedByOpponentPlaceholder"),
                    color = PromTheme.colors.black.shade700,
                    textAlign = TextAlign.Center,
                    style = PromTheme.typography.bodyMedium
                )
            }
            else -> {
                // When chat is enabled and the status is neither ban, the Box stays empty, and the
                // caller's modifier alone decides how much space it takes.
                if (isChatEnabled.not())  {
                    Text(
                        text = stringResource(id = R.string.info_turned_off_by_company),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(vertical = 16.dp)
                            .testTag("chatOffPlaceholder"),
                        color = PromTheme.colors.black.shade700,
                        textAlign = TextAlign.Center,
                        style = PromTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@ThemedPreviews
@Composable
private fun ChatBlockedInputPlaceholderPreview() {
    LocalizedPreviewContainer {
        // The preview covers only the Banned branch with the company label; the other two branches
        // are not previewed.
        ChatBlockedInputPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            roomStatus = RoomUiStatus.Banned,
            isCompany = true,
            isChatEnabled = true,
            onUnblockClicked = {},
        )
    }
}
