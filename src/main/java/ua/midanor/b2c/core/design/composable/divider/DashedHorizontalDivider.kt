/*
 * Draws a dashed horizontal line across the full width of its container. A Box applies the
 * caller's modifier and hosts a Canvas. At draw time the Canvas converts the Dp parameters to
 * pixels, builds a dash path effect and strokes one line along its top edge.
 */
package ua.midanor.b2c.core.design.composable.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun DashedHorizontalDivider(
    color: Color,
    modifier: Modifier = Modifier,
    dashWidth: Dp = 1.dp,
    gapWidth: Dp = 3.dp,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth makes size.width span the container. No height is given, so the line is
        // drawn at y = 0.
        Canvas(
            modifier = Modifier.fillMaxWidth(),
            onDraw = {
                val pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(gapWidth.toPx(), gapWidth.toPx()),
                    0f,
                )
                drawLine(
                    color = color,
                    start = Offset(.0f, .0f),
                    end = Offset(size.width, .0f),
                    strokeWidth = dashWidth.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = pathEffect,
                )
            },
        )
    }
}

@ThemedPreviews
@Composable
private fun DashedHorizontalDividerPreview() {
    PreviewContainer {
        DashedHorizontalDivider(PromTheme.colors.black.shade300)
    }
}
