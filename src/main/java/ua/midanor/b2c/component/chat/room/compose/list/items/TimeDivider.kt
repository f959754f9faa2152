/*
 * Draws a full-width row with a short label between two horizontal lines, used to mark times in
 * the chat list. The highlighted flag picks the colours. When true, both lines and the label are
 * orange. When false, the lines use a lighter black shade than the label. Both lines have equal
 * weight, so they split whatever width is left after the label and the two 8dp spacers, which
 * keeps the label centred.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun TimeDivider(
    modifier: Modifier = Modifier,
    text: String,
    highlighted: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted children are measured after the unweighted ones. This line and the last one
        // each get half of the leftover width.
        Divider(
            modifier = Modifier.weight(1f),
            color = if (highlighted) {
                PromTheme.colors.orange.shade900
            } else {
                PromTheme.colors.black.shade400
            },
        )

        Spacer(Modifier.width(8.dp))

        // The label keeps its natural width, so the lines shrink or grow around it.
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            color = if (highlighted) {
                PromTheme.colors.orange.shade900
            } else {
                // Not highlighted: the label uses shade700, darker than the lines' shade400.
                PromTheme.colors.black.shade700
            },
            style = PromTheme.typography.captionSmall,
        )

        // Matches the first spacer so both gaps around the label are the same.
        Spacer(Modifier.width(8.dp))

        Divider(
            modifier = Modifier.weight(1f),
            color = if (highlighted) {
                PromTheme.colors.orange.shade900
            } else {
                PromTheme.colors.black.shade400
            },
        )
    }
}

@ThemedPreviews
@Composable
private fun TimeDividerPreview() {
    LocalizedPreviewContainer() {
        // Preview of the highlighted state with a sample date label.
        TimeDivider(text = "September 7, 2022", highlighted = true)
    }
}
