/*
 * Renders the chat composer: up to three animated banners, a divider and a row holding an image
 * button, a text field and a send button. The caller owns the message text and passes it back as
 * newMessageText. The field keeps its own TextFieldValue so the cursor and selection survive
 * recomposition, and a SideEffect replaces that value only when the caller's text differs. Every
 * press, banner action and edit is reported through the single userInteraction callback, so this
 * composable holds no decision logic of its own.
 */
package ua.midanor.b2c.component.chat.room.compose.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.compose.common.EditMessage
import ua.midanor.b2c.component.chat.room.compose.common.InitialContext
import ua.midanor.b2c.component.chat.room.compose.common.SpamBanner
import ua.midanor.b2c.component.chat.room.models.RoomInitialContext
import ua.midanor.b2c.core.design.composable.divider.PromDividerType
import ua.midanor.b2c.core.design.composable.divider.PromHorizontalDivider
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.InsertPhoto
import ua.midanor.b2c.core.design.icon.default_.CheckStepsFilled
import ua.midanor.b2c.core.design.icon.default_.Plane
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Emits several siblings without a wrapping container, so their stacking depends on the caller's
 * layout. The modifier applies only to the bottom row, not to the banners or the divider.
 */
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    newMessageText: String,
    isSendEnable: Boolean,
    isSelectImageEnabled: Boolean,
    label: String,
    initialContext: RoomInitialContext,
    isInitialContextVisible: Boolean,
    isSpamBannerVisible: Boolean,
    editMessage: String?,
    focusRequester: FocusRequester,
    userInteraction: (UserInteraction) -> Unit,
) {
    // Holds text plus selection. It starts empty on first composition and is then filled from
    // newMessageText by the SideEffect below.
    var input by remember { mutableStateOf(TextFieldValue()) }

    // All three banners share one animation: they grow from the bottom while fading in from 30%
    // alpha, then shrink toward the top and fade out.
    AnimatedVisibility(
        visible = editMessage != null,
        enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
    ) {
        // The empty-string fallback keeps the argument non-null during the exit animation, when
        // the content is still composed but editMessage is already null.
        EditMessage(
            modifier = Modifier.fillMaxWidth(),
            message = editMessage ?: "",
            onCloseClick = { userInteraction(UserInteraction.HideEditMessage) },
        )
    }

    AnimatedVisibility(
        visible = isInitialContextVisible,
        enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
    ) {
        // The context is always passed. Whether it shows depends only on isInitialContextVisible.
        InitialContext(
            modifier = Modifier.fillMaxWidth(),
            context = initialContext,
        )
    }

    AnimatedVisibility(
        visible = isSpamBannerVisible,
        enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
    ) {
        // Neither action hides the banner here. It disappears only when the caller sets
        // isSpamBannerVisible to false.
        SpamBanner(
            modifier = Modifier.fillMaxWidth(),
            onBannerClicked = {
                userInteraction(UserInteraction.ReportSpamAndBlockClicked)
            },
            onCloseClicked = { userInteraction(UserInteraction.DismissSpamBannerClicked) }
        )
    }

    PromHorizontalDivider(type = PromDividerType.SOLID)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both 56dp buttons align to the bottom, so they stay at the lower edge when the field
        // grows toward its 80dp maximum.
        IconButton(
            onClick = { userInteraction(UserInteraction.SelectImageClicked) },
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Bottom)
                .testTag(tag = "selectImageButton"),
            enabled = isSelectImageEnabled,
            content = {
                Icon(
                    imageVector = PromIcons.InsertPhoto,
                    tint = PromTheme.colors.black.shade400,
                    contentDescription = null,
                )
            },
        )
        // A weight of 1f gives the field all the width left between the two buttons. onValueChange
        // updates local state first, so the cursor moves at once, and then reports only the plain
        // text to the caller.
        PromTextField(
            value = input,
            modifier = Modifier
                .weight(weight = 1f)
                .heightIn(min = 40.dp, max = 80.dp)
                .align(Alignment.CenterVertically)
                .padding(vertical = 8.dp)
                .focusRequester(focusRequester),
            onValueChange = { input = it; userInteraction(UserInteraction.MessageTextChanged(it.text)) },
            placeholder = stringResource(id = R.string.hint_message),
            label = label,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            testTag = "messageInput",
        )

        // The click carries no text, so the caller sends its own copy. The icon is
        // CheckStepsFilled whenever editMessage is non-null, even if it is empty, and Plane
        // otherwise.
        IconButton(
            onClick = { userInteraction(UserInteraction.SendMessageClicked) },
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Bottom)
                .testTag(tag = "sendMessageButton"),
            enabled = isSendEnable,
            content = {
                Icon(
                    imageVector = editMessage
                        ?.let { PromIcons.Default.CheckStepsFilled }
                        ?: PromIcons.Default.Plane,
                    tint = if (isSendEnable) {
                        // The icon turns violet only when sending is enabled; otherwise it uses
                        // the same grey as the image icon.
                        PromTheme.colors.violet.primary
                    } else {
                        PromTheme.colors.black.shade400
                    },
                    contentDescription = null,
                )
            }
        )
    }

    // Sync the field with text supplied from outside, moving the cursor to the end
    SideEffect {
        // Only the text is compared. When the user types, the caller echoes the same text back, so
        // nothing is replaced and the selection is kept. When the caller supplies different text,
        // the field is rebuilt. For example, if the field holds "Hi" and the caller sends "", the
        // field becomes empty with the cursor at 0.
        if (newMessageText != input.text) {
            input = TextFieldValue(newMessageText, TextRange(newMessageText.length))
        }
    }
}

/**
 * Shows all three banner flags turned on with editMessage null. The edit banner therefore stays
 * hidden and the send button shows Plane. The FocusRequester is remembered so it persists across
 * recompositions.
 */
@Composable
private fun ChatInputPreview() {
    LocalizedPreviewContainer {
        ChatInput(
            newMessageText = "New message",
            isSendEnable = true,
            isSelectImageEnabled = true,
            label = "message",
            initialContext = RoomInitialContext.default(),
            isInitialContextVisible = true,
            isSpamBannerVisible = true,
            editMessage = null,
            userInteraction = {},
            focusRequester = remember { FocusRequester() },
        )
    }
}
