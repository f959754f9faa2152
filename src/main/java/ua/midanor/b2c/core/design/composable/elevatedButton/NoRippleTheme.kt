/*
 * Ripple theme that hides the click ripple and the other state layers by giving them zero alpha,
 * with the default color left unspecified.
 */
package ua.midanor.b2c.core.design.composable.elevatedButton

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * This class will make click effect removed
 */
internal object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    /**
     * Zero for all four states makes each indication fully transparent.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        pressedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        draggedAlpha = 0.0f,
        hoveredAlpha = 0.0f
    )
}
