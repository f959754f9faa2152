/*
 * Wraps caller content in a Surface whose two top corners are rounded by 16 dp, and stacks an
 * OverlayKnob above that content in a centred column.
 */
package ua.midanor.b2c.core.design.composable.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Surface with rounded top corners that shows an [OverlayKnob] above the content.
 * */
@Composable
fun OverlaySurface(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        // Padding is applied inside the Surface, so the surface colour still fills the padded
        // area; the knob always comes first with 8 dp above and below it, and every child is
        // centred horizontally.
        Column(
            modifier = Modifier
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                OverlayKnob(
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                content()
            }
        )
    }
}
