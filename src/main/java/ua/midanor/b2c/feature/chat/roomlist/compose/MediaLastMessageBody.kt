/*
 * Renders the room-list preview line for a chat whose last message is media: a 24dp picture icon
 * followed by a localized label, laid out in one vertically centred row. The row merges its
 * children's semantics and adds a test tag and the label text. A themed, localized preview renders
 * it with the default modifier.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
internal fun MediaLastMessageBody(
    modifier: Modifier = Modifier,
) {
    // The label is resolved once and used for both the semantics text and the visible Text, so the
    // two always match.
    val message = stringResource(R.string.feature_chat_image)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.semantics(mergeDescendants = true) {
            testTag = "roomLastMessageBody"
            text = AnnotatedString(message)
        },
    ) {
        Icon(
            painterResource(R.drawable.ic_picture_24dp),
            contentDescription = stringResource(R.string.feature_chat_content_description_media_preview),
            tint = PromTheme.colors.black.shade700,
            modifier = Modifier.size(24.dp),
        )

        // Fixed 8dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = message,
            style = PromTheme.typography.bodyMedium,
        )
    }
}

@ThemedPreviews
@Composable
private fun MediaLastMessageBodyPreview() {
    LocalizedPreviewContainer {
        MediaLastMessageBody()
    }
}
