/*
 * Renders one chat media message as a 176 dp square image with a time badge overlaid in its lower
 * corner, and a retry row beneath it when sending failed. Own messages sit at the end edge and
 * opponent messages at the start edge; the same side choice also places the badge. Taps go out
 * only through onUserInteraction: tapping the image reports a context click, and tapping retry
 * reports a resend keyed by the message's offline id.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.component.chat.room.models.RoomMessageStatus
import ua.midanor.b2c.component.chat.room.models.RoomUiMessage
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Stateless: everything it shows comes from mediaMessage, so the caller must pass a new message
 * object for status or time changes to appear.
 */
@Composable
public fun MediaMessage(
    modifier: Modifier = Modifier,
    mediaMessage: RoomUiMessage.MediaRoomUiMessage,
    onUserInteraction: (UserInteraction) -> Unit,
) {
    // The Column fills the width so that horizontalAlignment can push the bubble to the start edge
    // for opponent messages and to the end edge for own ones.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (mediaMessage.isFromOpponent) Alignment.Start else Alignment.End,
    ) {
        // Tapping anywhere in the square sends ContextClicked with this message's id and a null
        // productId, because a media message has no product attached.
        Box(
            modifier = Modifier
                .size(176.dp)
                .clickable(
                    onClick = {
                        onUserInteraction(
                            UserInteraction.ContextClicked(
                                messageId = mediaMessage.id,
                                productId = null,
                            ),
                        )
                    },
                ),
        ) {
            // The same placeholder drawable is used while loading and on failure, so a broken URL
            // looks like an image that has not loaded yet; Crop fills the square without
            // letterboxing.
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(PromTheme.shapes.m)
                    .testTag("mediaMessageImage"),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(mediaMessage.imageUrl)
                    .build(),
                placeholder = painterResource(id = R.drawable.ill_default_placeholder_white),
                error = painterResource(id = R.drawable.ill_default_placeholder_white),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
            // Modifier order matters here: the first padding insets the pill 8 dp from the image
            // edges, then the background is drawn, then the inner 8/4 dp padding spaces the text
            // inside the rounded pill.
            Row(
                modifier = Modifier
                    .align(if (mediaMessage.isFromOpponent) Alignment.BottomStart else Alignment.BottomEnd)
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(
                        color = PromTheme.colors.black.shade700,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = mediaMessage.readableTime,
                    color = PromTheme.colors.white,
                    style = PromTheme.typography.captionSmall,
                    modifier = Modifier.testTag("messageTime"),
                )
                // A status icon is drawn only for the user's own messages whose status is a
                // SendStatus; ErrorStatus and opponent messages show the time alone.
                if (!mediaMessage.isFromOpponent && mediaMessage.status is RoomMessageStatus.SendStatus) {
                    val status = mediaMessage.status as RoomMessageStatus.SendStatus
                    // Only the Send subtype gets the messageStatus test tag; other SendStatus
                    // icons stay untagged.
                    Image(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .let { if (status is RoomMessageStatus.SendStatus.Send) it.testTag("messageStatus") else it },
                        painter = painterResource(id = status.image),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            color = PromTheme.colors.white,
                        ),
                    )
                }
            }
        }
        // The retry row appears below the image for any ErrorStatus, whatever the sender.
        if (mediaMessage.status is RoomMessageStatus.ErrorStatus) {
            val chatActionTitle = stringResource(id = R.string.retry)
            // The retry label is formatted into the error string, and the merged semantics expose
            // that full sentence as one node for tests and accessibility.
            val errorMessage = stringResource(id = R.string.error_message_not_send, chatActionTitle)
            SendingError(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        testTag = "errorMessage"
                        text = AnnotatedString(errorMessage)
                    },
                actionText = chatActionTitle,
                onClick = {
                    mediaMessage.offlineId?.let {
                        onUserInteraction(
                            UserInteraction.ResendMediaMessageClicked(
                                offlineId = it,
                            ),
                        )
                    }
                },
            )
        }
    }
}
