/*
 * Wraps the shared progress bar with fixed styling: an 8 dp tall bar with 8 dp corners, the
 * theme's primary yellow fill and a light black track.
 */
package ua.midanor.b2c.core.design.composable.progressBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromBigProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    PromProgressBar(
        progress = progress,
        modifier = modifier,
        height = 8.dp,
        cornerRadius = 8.dp,
        color = PromTheme.colors.yellow.primary,
        backgroundColor = PromTheme.colors.black.shade100
    )
}

@ThemedPreviews
@Composable
private fun PromBigProgressBarPreview() {
    PromTheme {
        // Shows the bar 60 percent filled, inside the theme wrapper.
        PromBigProgressBar(progress = 0.60F)
    }
}
