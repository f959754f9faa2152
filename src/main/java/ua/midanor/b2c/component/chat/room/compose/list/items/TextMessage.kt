/*
 * Draws one chat text message as a bubble. The bubble holds the linked body text, an optional
 * edited label with the time, and a send-status icon on the user's own messages. A sending-error
 * row appears below it when the status is an error, and an action menu appears when the caller's
 * menu targets this message. The composable keeps no state of its own: every gesture leaves
 * through onUserInteraction as a UserInteraction event. Whether the menu is open depends only on
 * the menu argument, and closing it goes through dismissDropDownMenu.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.models.LinkifyText
import ua.midanor.b2c.component.chat.room.models.RoomMessageStatus
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Stateless: the caller decides which message's menu is open by passing the matching
 * TextMessageDropDownMenu, and closes it by clearing that state when dismissDropDownMenu is
 * called. A null dismissDropDownMenu means neither outside taps nor item selection can close the
 * menu.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("LongMethod")
@Composable
fun TextMessage(
    modifier: Modifier = Modifier,
    message: RoomUiMessage.MessageRoomUiMessage,
    menu: TextMessageDropDownMenu? = null,
    onUserInteraction: (UserInteraction) -> Unit,
    dismissDropDownMenu: (() -> Unit)? = null,
) {
    // True only when menu is non-null and its messageId equals this message's id; a null menu
    // gives false. The caller hands every row the same menu value, so at most the one matching
    // message shows it.
    val expanded = menu?.messageId == message.id
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = message.alignment,
    ) {
        // The bubble may take up to 80% of the width, and wrapContentWidth pushes a narrower
        // bubble to the side given by message.alignment. FlowRow lets the time row drop below the
        // body when they do not fit on one line. pointerInput is keyed on message.id and
        // onUserInteraction, so the long-press handler restarts with the current id and callback
        // instead of reporting an old one.
        FlowRow(
            modifier =
                Modifier
                    .fillMaxWidth(0.8f)
                    .wrapContentWidth(message.alignment)
                    .background(
                        color = message.getBackgroundColor(),
                        shape = PromTheme.shapes.m,
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .pointerInput(message.id, onUserInteraction) {
                        // A long press on the bubble is reported as a message click
                        detectTapGestures(
                            onLongPress = {
                                onUserInteraction(
                                    UserInteraction.TextMessageClicked(messageId = message.id),
                                )
                            },
                        )
                    },
            horizontalArrangement = Arrangement.End,
            verticalArrangement = Arrangement.Top,
        ) {
            // The click handler sends the same TextMessageClicked event as a long press on the
            // bubble, so both routes lead to the same handling upstream.
            LinkifyText(
                htmlody = message.body,
                modifier =
                    Modifier
                        .testTag("textMessageContent"),
                linkTextColor = PromTheme.colors.violet.shade500,
                textColor = PromTheme.colors.black.shade900,
                style = PromTheme.typography.bodyMedium,
                onClickableWordClick = {
                    onUserInteraction(
                        UserInteraction.TextMessageClicked(messageId = message.id),
                    )
                },
            )
            // Aligned to Bottom so the time sits level with the last line of the flow rather than
            // the first.
            Row(
                modifier =
                    Modifier
                        .padding(start = 8.dp, top = 6.dp)
                        .align(Alignment.Bottom),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The label is added only when editTime has non-blank text. Otherwise it is an
                // empty string, so the shown text starts with a single space before readableTime.
                val editedMessage =
                    if (!message.editTime.isNullOrBlank()) {
                        stringResource(R.string.edited_message)
                    } else {
                        ""
                    }
                Text(
                    text = "$editedMessage ${message.readableTime}",
                    modifier =
                        Modifier
                            .testTag("messageTime"),
                    color = message.getTextColor(),
                    style = PromTheme.typography.captionSmall,
                )
                // The smart cast from the `is` check is what lets messageStatus.image be read.
                // Opponent messages and statuses other than SendStatus show no icon.
                if (message.isFromOpponent.not() && message.messageStatus is RoomMessageStatus.SendStatus) {
                    val image = painterResource(message.messageStatus.image)
                    Image(
                        painter = image,
                        contentDescription = null,
                        modifier =
                            Modifier.padding(start = 4.dp)
                                .semantics(mergeDescendants = false) {
                                    // Exposes the status class's simple name as semantic text so
                                    // tests can tell which status is drawn. orEmpty covers classes
                                    // whose simpleName is null, such as anonymous ones.
                                    text =
                                        AnnotatedString(message.messageStatus::class.simpleName.orEmpty())
                                    testTag = "messageStatus"
                                },
                        colorFilter = ColorFilter.tint(PromTheme.colors.violet.shade300),
                    )
                }
            }
        }
        // The same action text fills the error string's placeholder and also serves as the
        // tappable action label. A tap reports both id and offlineId, so the handler has both
        // keys.
        if (message.messageStatus is RoomMessageStatus.ErrorStatus) {
            val errorAction = message.messageStatus.getAction()
            val errorMessage = stringResource(R.string.error_message_not_send, errorAction)
            SendingError(
                modifier =
                    Modifier.semantics(mergeDescendants = true) {
                        text = AnnotatedString(errorMessage)
                        testTag = "errorMessage"
                    },
                actionText = errorAction,
                onClick = {
                    onUserInteraction(
                        UserInteraction
                            .TextMessageErrorClicked(message.id, message.offlineId),
                    )
                },
            )
        }
        // The Box, offset by the small spacing, is the anchor the DropdownMenu is placed from,
        // just under the bubble. PopupProperties with focusable false keeps the popup from taking
        // focus.
        if (expanded) {
            Box(
                modifier =
                    Modifier
                        .offset(y = PromTheme.spaces.small),
                contentAlignment = Alignment.TopStart,
            ) {
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { dismissDropDownMenu?.invoke() },
                    properties = PopupProperties(focusable = false),
                ) {
                    // Each item first sends DropDownMenuActionSelected with the action and message
                    // id, then asks for dismissal, so the handler sees the selection before the
                    // menu state is cleared. The safe calls mean a menu with no actions opens
                    // empty rather than failing.
                    menu?.actions?.forEach { action ->
                        DropdownMenuItem(
                            onClick = {
                                onUserInteraction(
                                    UserInteraction
                                        .DropDownMenuActionSelected(action, message.id),
                                )
                                dismissDropDownMenu?.invoke()
                            },
                        ) {
                            Icon(imageVector = action.image, contentDescription = null)
                            Spacer(Modifier.size(16.dp))
                            Text(
                                text = stringResource(action.title),
                                style = PromTheme.typography.bodyMedium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

@ThemedPreviews
@Composable
private fun TextMessagePreview() {
    LocalizedPreviewContainer {
    }
}
