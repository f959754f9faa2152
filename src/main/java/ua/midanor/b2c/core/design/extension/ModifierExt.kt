/*
 * Draws an animated shimmer placeholder: a diagonal gradient that sweeps horizontally across the
 * element's background in an endless loop. The palette overload takes two shades from a palette
 * and passes them to the color overload. The color overload reads the element's size and window x
 * position after each layout. It uses them to size the gradient and to offset the sweep range.
 */
package ua.midanor.b2c.core.design.extension

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.ColorPalette

/**
 * Length of one left-to-right sweep, in milliseconds.
 */
private const val DEFAULT_SHIMMER_DURATION: Int = 2000

@Composable
fun Modifier.shimmerBackground(
    palette: ColorPalette = PromTheme.colors.black,
    shape: Shape = PromTheme.shapes.m,
    duration: Int = DEFAULT_SHIMMER_DURATION,
): Modifier =
    shimmerBackground(
        startColor = palette.shade100,
        endColor = palette.shade300,
        shape = shape,
        duration = duration,
    )

@Composable
fun Modifier.shimmerBackground(
    startColor: Color = PromTheme.colors.black.shade100,
    endColor: Color = PromTheme.colors.black.shade300,
    shape: Shape = PromTheme.shapes.m,
    duration: Int = DEFAULT_SHIMMER_DURATION,
): Modifier =
    composed {
        // Both values start at zero and are only filled in by the onGloballyPositioned callback,
        // so the first frame draws before the element has been measured.
        var size by remember { mutableStateOf(IntSize.Zero) }
        var xOffsetToRoot by remember { mutableFloatStateOf(0f) }

        val density = LocalDensity.current
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val screenWidthPx = with(density) { screenWidthDp.dp.toPx() }
        val transition = rememberInfiniteTransition(label = "transition")
        // The range runs from two screen widths left of the window's left edge to two screen
        // widths right of it, converted into the element's local coordinates. This keeps elements
        // at different x positions on one shared sweep. Example: screen 400px, element at x=100
        // gives -900 to 700 locally, or -800 to 800 in the window.
        val startOffsetX by transition.animateFloat(
            initialValue = -(xOffsetToRoot + 2 * screenWidthPx),
            targetValue = 2 * screenWidthPx + -xOffsetToRoot,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(durationMillis = duration),
                ),
            label = "startOffsetX",
        )
        // The color stops start-end-start give a band one element wide. The band runs diagonally
        // from the top-left to the bottom-right of the element's size.
        background(
            brush =
                Brush.linearGradient(
                    colors = listOf(startColor, endColor, startColor),
                    start = Offset(startOffsetX, 0f),
                    end = Offset(startOffsetX + size.width, size.height.toFloat()),
                ),
            shape = shape,
        ).onGloballyPositioned {
            // Writing these states triggers recomposition, which recomputes the sweep range and
            // the gradient end point.
            xOffsetToRoot = it.localToWindow(Offset.Zero).x
            size = it.size
        }
    }
