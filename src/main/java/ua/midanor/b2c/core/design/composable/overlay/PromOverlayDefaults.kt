/*
 * Holds overlay defaults: zero elevation and a black scrim at 32 percent opacity.
 */
package ua.midanor.b2c.core.design.composable.overlay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PromOverlayDefaults {
    val Elevation: Dp = 0.dp
    val ScrimColor: Color = Color.Black.copy(alpha = 0.32f)
}
