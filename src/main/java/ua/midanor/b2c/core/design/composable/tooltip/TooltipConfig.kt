/*
 * Fixed tooltip measurements in Dp: the side margin in the window, the corner radii, and the
 * pointer's size, minimum inset and gap from the anchor.
 */
package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TooltipConfig {

    val tooltipHorizontalMarginInWindow: Dp = 8.dp

    val tooltipCornerRadius: Dp = 8.dp
    val anchorCutoutCornerRadius: Dp = 8.dp

    val pointerMinXOffset: Dp = 16.dp
    val pointerYOffset: Dp = 8.dp
    val pointerWidth: Dp = 12.dp
    val pointerHeight: Dp = 8.dp
}
