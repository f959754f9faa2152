/*
 * Draws a small rounded grey bar, by default 23 by 4 dp, which OverlaySurface places above its
 * content as a handle.
 */
package ua.midanor.b2c.core.design.composable.overlay

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun OverlayKnob(
    modifier: Modifier = Modifier,
    width: Dp = 23.dp,
    height: Dp = 4.dp,
) {
    // Thickness equals height, so the line fills the sized box; the 1.9 dp radius is just under
    // half the default 4 dp height, giving nearly pill-shaped ends.
    Divider(
        modifier = modifier
            .size(width, height)
            .clip(RoundedCornerShape(1.9.dp)),
        color = PromTheme.colors.black.shade300,
        thickness = height
    )
}

@Composable
private fun OverlayKnobPreview() {
    PreviewContainer {
        OverlayKnob()
    }
}
