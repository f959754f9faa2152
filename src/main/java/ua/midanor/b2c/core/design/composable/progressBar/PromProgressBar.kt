/*
 * Draws a horizontal progress bar of set height, corner radius and colors. A Material
 * LinearProgressIndicator shows the progress value. It sits inside a Surface whose rounded shape
 * gives the bar its corners. The caller's modifier goes on the Surface, not the indicator. The big
 * and small variants both render through this function, each with its own size and colors.
 */
package ua.midanor.b2c.core.design.composable.progressBar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = 8.dp,
    cornerRadius: Dp = 8.dp,
    color: Color = PromTheme.colors.yellow.shade500,
    backgroundColor: Color = PromTheme.colors.black.shade100
) {
    // The Surface clips its content to this shape. With equal height and corner radius, as in the
    // defaults, the bar gets fully rounded ends.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius)
    ) {
        // The progress value is passed on unchanged, with no clamping here.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.height(height),
            color = color,
            backgroundColor = backgroundColor,
        )
    }
}

@ThemedPreviews
@Composable
private fun PromProgressBarPreview() {
    PromTheme {
        PromProgressBar(progress = 0.60F)
    }
}
