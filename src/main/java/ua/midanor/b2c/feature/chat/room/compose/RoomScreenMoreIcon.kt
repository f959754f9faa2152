/*
 * Previews the More icon from PromIcons drawn as an Image tinted with the theme's black shade900.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.More
import ua.midanor.b2c.core.design.theme.PromTheme

@Preview
@Composable
private fun RoomScreenMoreIcon() {
    // contentDescription is null, so accessibility services treat the icon as decorative.
    Image(
        PromIcons.Default.More,
        contentDescription = null,
        colorFilter = ColorFilter.tint(PromTheme.colors.black.shade900)
    )
}
