/*
 * Draws a compact preview of a room's last message: a 32dp rounded thumbnail loaded from a URL, an
 * 8dp gap, then the name in up to two lines, all laid out in one vertically centred row. The row
 * merges its children into a single semantics node, so accessibility services and UI tests treat
 * the whole preview as one item.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.ui.compose.util.forwardingPainter

@[Composable]
internal fun ContextLastMessageBody(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    name: String,
) = Row(
    modifier = modifier.semantics(mergeDescendants = true) {
        // Sets the name as the merged node's text; the image contributes nothing to it because its
        // contentDescription is null.
        text = AnnotatedString(name)
        // UI tests can find the preview through this tag.
        testTag = "roomLastMessageBody"
    },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
) {
    // While the image loads, and if loading fails, the same picture icon tinted with shade700 is
    // drawn inside the clipped 32dp box.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.size(32.dp).clip(PromTheme.shapes.xs),
        placeholder = painterResource(id = R.drawable.ic_picture_24dp).forwardingPainter(
            colorFilter = ColorFilter.tint(PromTheme.colors.black.shade700),
        ),
        error = painterResource(id = R.drawable.ic_picture_24dp).forwardingPainter(
            colorFilter = ColorFilter.tint(PromTheme.colors.black.shade700),
        ),
    )
    // Keeps the text 8dp away from the thumbnail.
    Spacer(
        modifier = Modifier.width(8.dp),
    )
    // Names longer than two lines are cut off and end with an ellipsis.
    Text(
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        text = name,
        style = PromTheme.typography.bodyMedium,
    )
}
