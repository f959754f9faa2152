/*
 * Renders a chat notification as a white card with rounded corners, holding the message body and
 * its readable time below it. The caller's modifier comes first in the chain, then the background,
 * then the padding, so the padding sits inside the white shape.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun NotificationMessage(
    modifier: Modifier = Modifier,
    notificationMessage: RoomUiMessage.NotificationUiMessage,
) {
    // The background is set before both paddings, so the card's 12dp horizontal and 8dp vertical
    // inner space is filled white.
    Column(
        modifier = modifier
            .background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m,
            )
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = notificationMessage.body,
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
        )
        // Aligning to End pushes only the timestamp to the right edge, even though the column
        // aligns its children to Start.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.End),
            text = notificationMessage.readableTime,
            color = PromTheme.colors.black.shade700,
            style = PromTheme.typography.captionSmall,
        )
    }
}

@ThemedPreviews
@Composable
private fun NotificationMessagePreview() {
    // The first two positional arguments are filled with "test", the body gets ten lorem ipsum
    // words and the time gets one word.
    NotificationMessage(
        notificationMessage = RoomUiMessage.NotificationUiMessage(
            "test",
            "test",
            body = LoremIpsum(10).values.first(),
            readableTime = LoremIpsum(1).values.first(),
        ),
    )
}
