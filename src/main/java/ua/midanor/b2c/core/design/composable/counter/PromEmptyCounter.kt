/*
 * Draws a small red dot with a ring around it: an 8dp circle filled with borderColor, white by
 * default, holds a centred 6dp circle in the theme's primary red.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromEmptyCounter(
    modifier: Modifier = Modifier,
    borderColor: Color = PromTheme.colors.white
) {
    // The test tag sits on this outer circle, so tests find the whole dot, ring included, by
    // "promCounter".
    Box(
        modifier = modifier
            .size(8.dp)
            .background(
                color = borderColor,
                shape = CircleShape
            )
            .testTag("promCounter"),
        contentAlignment = Alignment.Center
    ) {
        // Centring 6dp inside 8dp leaves (8 - 6) / 2 = 1dp of borderColor showing on every side,
        // so changing either size changes the ring width.
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(
                    color = PromTheme.colors.red.primary,
                    shape = CircleShape
                )
        )
    }
}

@ThemedPreviews
@Composable
fun PromEmptyCounterPreview() = PreviewContainer {
    PromEmptyCounter()
}
