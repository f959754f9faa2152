package ua.midanor.core.compose.composables.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The indeterminate spinner of the design system: 40dp, brand violet unless another colour is given.
 */
@Composable
fun PromCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = PromTheme.colors.violet.primary,
) {
    CircularProgressIndicator(
        modifier = modifier.size(40.dp),
        color = color,
        strokeWidth = 3.dp,
    )
}
