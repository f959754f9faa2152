/*
 * Draws a vertical dashed line centred in a Canvas one dash wide; its height must come from the
 * caller's modifier, as in the 128 dp preview.
 */
package ua.midanor.b2c.core.design.composable.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun DashedVerticalDivider(
    color: Color,
    modifier: Modifier = Modifier,
    dashWidth: Dp = 1.dp,
    dashHeight: Dp = 3.dp,
    gapHeight: Dp = 3.dp,
) {
    Canvas(modifier.width(dashWidth)) {
        // The intervals alternate dash and gap along the line: with the defaults that is 3 dp on,
        // then 3 dp off, and phase 0 makes a dash start at the top.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashHeight.toPx(), gapHeight.toPx()), 0f,
        )
        // The stroke spreads half its width on each side of this x, so centring it keeps the line
        // inside the canvas width.
        val verticalCenterX = size.width / 2f
        drawLine(
            color = color,
            start = Offset(verticalCenterX, 0f),
            end = Offset(verticalCenterX, size.height),
            strokeWidth = dashWidth.toPx(),
            pathEffect = pathEffect,
        )
    }
}

@Composable
private fun DashedDividerPreview() {
    DashedVerticalDivider(
        color = PromTheme.colors.black.shade300,
        modifier = Modifier.height(128.dp),
    )
}
