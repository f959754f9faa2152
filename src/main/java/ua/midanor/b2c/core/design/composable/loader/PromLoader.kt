package ua.midanor.b2c.core.design.composable.loader

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Common loader.
 *
 * @param modifier A modifier instance to be applied to the PromLoader.
 *
 * @see CircularProgressIndicator
 */
@Composable
fun PromLoader(
    modifier: Modifier = Modifier,
) {
    // Only the modifier is passed through, so size, color and stroke width stay at the Material
    // defaults.
    CircularProgressIndicator(modifier = modifier)
}

@ThemedPreviews
@Composable
private fun PromLoaderPreview() {
    PreviewContainer {
        PromLoader()
    }
}
