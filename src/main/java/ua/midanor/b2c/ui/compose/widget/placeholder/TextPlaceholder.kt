/*
 * Draws an empty Box whose only content is a shimmer background in the theme's threeXl shape, so
 * its size comes wholly from the caller's modifier.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.extension.shimmerBackground
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun TextPlaceholder(
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier.shimmerBackground(
        shape = PromTheme.shapes.threeXl
    )
)
