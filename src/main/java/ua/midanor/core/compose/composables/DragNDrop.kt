/*
 * Draws a fixed 24 by 4 dp bar filled with a theme black shade and has no gesture handling of its
 * own. The 2 dp corner radius is half the 4 dp height, so both ends are fully rounded.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun DragNDrop(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the size modifiers, so any size it sets constrains these.
    Box(
        modifier = modifier
            .width(24.dp)
            .height(4.dp)
            .background(PromTheme.colors.black.shade300, RoundedCornerShape(2.dp))
    )
}
