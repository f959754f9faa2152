/*
 * Renders a text last message as the room list's body text, limited to two lines with an ellipsis
 * and tagged for UI tests. A themed, localized preview shows it inside a full-width row.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.common.domain.model.LastMessage
import ua.midanor.b2c.feature.chat.common.domain.model.LastMessageProperties
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun TextLastMessageBody(
    modifier: Modifier = Modifier,
    message: LastMessage.TextMessage,
) {
    // Text longer than two lines is cut off with an ellipsis, so a row's body never grows past two
    // lines whatever the message length. The test tag is added to the caller's modifier instead of
    // replacing it.
    Text(
        modifier = modifier.testTag("roomLastMessageBody"),
        text = message.body,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = PromTheme.typography.bodyMedium,
    )
}

@ThemedPreviews
@Composable
private fun TextLastMessageBodyPreview() {
    LocalizedPreviewContainer {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(intrinsicSize = IntrinsicSize.Min),
        ) {
            // The preview gives an empty date and a millisecond value of 1, since this composable
            // draws only the body.
            TextLastMessageBody(
                message = LastMessage.TextMessage(
                    properties = LastMessageProperties(date = "", dateInMillis = 1),
                    body = "Last message",
                ),
            )
        }
    }
}
