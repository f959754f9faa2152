/*
 * Renders a small filled circle used as a dot separator, in a theme colour so it follows the
 * current Prom theme.
 */
package ua.midanor.b2c.core.design.composable.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromDotDivider(modifier: Modifier = Modifier) {
    // Caller modifiers come first in the chain, then the fixed 3 dp size and the circular
    // background fill.
    Box(modifier
        .size(3.dp)
        .background(PromTheme.colors.black.shade600, CircleShape))
}

@ThemedPreviews
@Composable
private fun PromDotDividerPreview() {
    PreviewContainer {
        PromDotDivider()
    }
}
