/*
 * Compose Shape that outlines the tooltip body with rounded corners plus a pointer triangle, by
 * passing the outline size to createTooltipPath. The pointer position and quadrant are fixed at
 * construction, and density and layout direction are ignored, so a new shape is needed whenever
 * TooltipPositionProvider reports new values. The pointer lies outside the given size.
 */
package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TooltipShape(
    private val cornerRadius: Float,
    private val pointerCenterXRelativeInTooltip: Float,
    private val pointerWidth: Float,
    private val pointerHeight: Float,
    private val screenQuadrant: ScreenQuadrant,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline.Generic {
        return Outline.Generic(
            path = createTooltipPath(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                rx = cornerRadius,
                ry = cornerRadius,
                pointerCenterXRelativeInTooltip = pointerCenterXRelativeInTooltip,
                pointerWidth = pointerWidth,
                pointerHeight = pointerHeight,
                screenQuadrant = screenQuadrant,
            )
        )
    }
}
