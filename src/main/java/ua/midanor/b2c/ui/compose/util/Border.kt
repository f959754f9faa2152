/*
 * Provides a modifier that draws a dashed rounded-rectangle outline behind a composable's content.
 * Stroke width and corner radius are given in dp. They are converted to pixels inside composed
 * using the current LocalDensity, so the conversion follows the screen the modifier is used on.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadiusDp: Dp,) = composed(
    factory = {

        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }

        then(
            Modifier.drawWithCache {
                onDrawBehind {
                    // Dashes and gaps are each 10 px long with phase 0. These values are raw
                    // pixels, not dp, so the pattern looks denser on high-density screens.
                    val stroke = Stroke(
                        width = strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )

                    // The rectangle covers the full draw bounds, so the stroke is centered on the
                    // edge and half its width extends outside the content.
                    drawRoundRect(
                        color = color,
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = stroke
                    )
                }
            }
        )
    }
)
