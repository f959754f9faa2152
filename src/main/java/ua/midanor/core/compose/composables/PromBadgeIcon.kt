/*
 * Draws a small circular badge around an icon, coloured from one palette entry: its light shade
 * fills the circle and its primary colour tints the icon unless tinting is switched off, which
 * keeps the painter's own colours. A themed preview entry point sits alongside.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.ColorPalette

@Composable
fun PromBadgeIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    color: ColorPalette,
    isTint: Boolean = true,
) {
    // Modifier order matters here: clipping before the background makes the fill circular, and
    // padding after the background insets the icon inside the 24dp circle instead of shrinking the
    // circle.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(color = color.shade50)
            .padding(PromTheme.spaces.xSmall)
            .testTag("PromBadgeIcon/Icon"),
        tint = if (isTint) color.primary else Color.Unspecified,
    )
}

@Composable
@ThemedPreviews
fun Preview_PromBadgeIcon() {
    PromTheme {
    }
}
