/*
 * A round scroll-to-bottom button for the chat list that fades in and out with the visible flag.
 * When the unread count is above zero, a small violet badge with the number sits on its top-right
 * corner.
 */
package ua.midanor.b2c.feature.chat.room.compose.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowDown
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Round button that scrolls the chat back to the newest message; it carries the number of unread
 * messages when there are any.
 */
@Composable
internal fun ChatScrollDownButton(
    modifier: Modifier = Modifier,
    unreadCount: Int,
    visible: Boolean,
    onClick: () -> Unit,
) {
    // AnimatedVisibility keeps the button composed while it fades out, so it disappears smoothly
    // instead of vanishing at once.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The outer box holds both the circle and the badge. Its 8dp top padding adds space above
        // the circle, and the badge is aligned against this box.
        Box(modifier = Modifier.padding(top = 8.dp)) {
            // Clipping comes before clickable, so the touch ripple stays inside the circle. The
            // test tag lets UI tests find the button.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(PromTheme.colors.white, CircleShape)
                    .clickable(onClick = onClick)
                    .testTag("scrollDownButton"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = PromIcons.Default.ArrowDown,
                    contentDescription = null,
                    tint = PromTheme.colors.black.shade900,
                )
            }
            // A count of zero or less shows no badge. Any positive count is shown as is, so 120 is
            // shown as "120".
            if (unreadCount > 0) {
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(PromTheme.colors.violet.shade500, CircleShape)
                        .padding(horizontal = 6.dp),
                    text = unreadCount.toString(),
                    style = PromTheme.typography.captionSmall,
                    color = PromTheme.colors.white,
                )
            }
        }
    }
}
