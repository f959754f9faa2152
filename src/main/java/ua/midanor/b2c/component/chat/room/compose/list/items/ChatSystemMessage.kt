/*
 * Draws a system notice in the chat as a pale yellow rounded bubble. The caller's text sits on
 * top, and a fixed caption with a small green icon is pinned to the bubble's lower right.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun ChatSystemMessage(
    modifier: Modifier = Modifier,
    text: String
) {
    // Background comes before padding in the chain, so the yellow fill covers the padded area.
    // Swapping them would shrink the fill inside the padding.
    Column(
        modifier = modifier
            .background(
                color = PromTheme.colors.yellow.shade50,
                shape = PromTheme.shapes.m
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            style = PromTheme.typography.bodyMedium
        )
        // align(Alignment.End) overrides the column's Start alignment for this row only, pushing
        // the caption and icon to the right edge.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    top = 4.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.title_with_care),
                style = PromTheme.typography.captionSmall.copy(
                    color = PromTheme.colors.green.shade700
                ),
            )
            // The icon has a null contentDescription, so screen readers skip it and the caption
            // text carries the meaning. Its tint matches the caption colour.
            Icon(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp),
                painter = painterResource(id = R.drawable.ic_presence_sure_24dp),
                tint = PromTheme.colors.green.shade700,
                contentDescription = null
            )
        }
    }
}

@ThemedPreviews
@Composable
private fun ChatSystemMessagePreview() {
    // Renders the bubble with short sample text for each theme preview.
    LocalizedPreviewContainer {
        ChatSystemMessage(text = "hello")
    }
}
