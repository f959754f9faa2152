/*
 * Draws the bar that marks a message as being edited: a localized title above a one-line excerpt
 * of the message text, with a close button on the right, all on a white background. It holds no
 * state of its own. The caller supplies the text and handles onCloseClick, for example by leaving
 * edit mode and removing this bar.
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Suppress("BackModifierIssue")
@Composable
internal fun EditMessage(
    modifier: Modifier,
    message: String,
    onCloseClick: () -> Unit,
) = Row(
    modifier
        .background(PromTheme.colors.white)
        .padding(start = 16.dp),
    Arrangement.SpaceBetween,
    Alignment.CenterVertically
) {
    // weight(1f) gives the text column all the width left after the fixed 56dp button, so a long
    // message is cut short inside the column instead of pushing the button out of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes from a string resource, so it follows the app locale, and it is coloured
        // violet to set it apart from the black message excerpt below.
        Text(
            text = stringResource(R.string.edit_message),
            modifier = Modifier.testTag("editCardEditTitle"),
            color = PromTheme.colors.violet.primary,
            style = PromTheme.typography.bodyMedium,
        )

        Spacer(Modifier.size(4.dp))

        // Limited to one line with an ellipsis, so the bar keeps the same height however long the
        // edited message is; a multi-line message shows only its start.
        Text(
            text = message,
            modifier = Modifier.testTag("editCardEditMessage"),
            color = PromTheme.colors.black.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PromTheme.typography.bodyMedium
        )
    }

    // The button is a 56dp square at the row's end. The test tags on it and on both texts are the
    // names UI tests use to find these elements.
    IconButton(onClick = onCloseClick, modifier = Modifier
        .size(56.dp)
        .testTag("editCardCloseButton")) {
        Icon(Icons.Default.Close, null, tint = PromTheme.colors.black.primary)
    }
}

@ThemedPreviews
@Composable
private fun EditMessagePreview() = LocalizedPreviewContainer {
    // Preview with a fixed sample text and a close handler that does nothing.
    EditMessage(Modifier, "Lorem ipsum dolor sit amet", {})
}
