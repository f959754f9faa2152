/*
 * Wraps the shared progress bar as a 6 dp tall bar with 6 dp corners whose colors signal
 * completion. While progress is below 1, both fill and track use violet tones. Once progress is 1
 * or more, both switch to green tones.
 */
package ua.midanor.b2c.core.design.composable.progressBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromSmallProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    PromProgressBar(
        progress = progress,
        modifier = modifier,
        height = 6.dp,
        cornerRadius = 6.dp,
        color = if (progress >= 1.0F) {
            PromTheme.colors.green.primary
        } else {
            PromTheme.colors.violet.primary
        },
        backgroundColor = if (progress >= 1.0F) {
            PromTheme.colors.green.shade50
        } else {
            PromTheme.colors.violet.shade50
        }
    )
}

@ThemedPreviews
@Composable
private fun PromSmallProgressBarPreview() {
    PromTheme {
        PromSmallProgressBar(progress = 0.60F)
    }
}
