/*
 * Builds the tooltip outline Path as two subpaths: a pointer triangle on the top or bottom edge,
 * and a rounded rectangle. createTooltipPath clamps the radii, then drawPointer and drawArcs each
 * add to the same Path in that order.
 */
package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import kotlin.math.abs
import kotlin.math.min

fun createTooltipPath(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    rx: Float,
    ry: Float,
    pointerCenterXRelativeInTooltip: Float,
    pointerWidth: Float,
    pointerHeight: Float,
    screenQuadrant: ScreenQuadrant,
): Path {
    // The radius is capped at half the shorter side so opposite corners never overlap; a 200 x 40
    // box caps at 20, so a radius of 30 becomes 20 and gives round ends.
    val minCornerRadius = min(abs(right - left), abs(bottom - top)) / 2
    val topLeftCornerRadius = rx.coerceIn(0f, minCornerRadius)
    val bottomLeftCornerRadius = ry.coerceIn(0f, minCornerRadius)

    val path = Path()

    // tooltipHeight is bottom, so the pointer is placed as if top were 0, which holds for
    // TooltipShape.
    drawPointer(
        path = path,
        screenQuadrant = screenQuadrant,
        tooltipHeight = bottom,
        pointerCenterXRelativeInTooltip = pointerCenterXRelativeInTooltip,
        pointerWidth = pointerWidth,
        pointerHeight = pointerHeight,
    )

    drawArcs(
        path = path,
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        nonNegativeRx = topLeftCornerRadius,
        nonNegativeRy = bottomLeftCornerRadius
    )

    return path
}

private fun drawPointer(
    path: Path,
    screenQuadrant: ScreenQuadrant,
    tooltipHeight: Float,
    pointerCenterXRelativeInTooltip: Float,
    pointerWidth: Float,
    pointerHeight: Float,
) {
    // TOP puts the tip above y = 0 and BOTTOM puts it below tooltipHeight. The horizontal case
    // only changes the direction in which the same triangle is traced, with a base of width
    // pointerWidth centered on pointerCenterXRelativeInTooltip.
    when (screenQuadrant.vertical) {
        ScreenQuadrant.Vertical.TOP -> {
            when (screenQuadrant.horizontal) {
                ScreenQuadrant.Horizontal.LEFT -> {
                    // Starts at the base's left end, goes up to the tip at -pointerHeight, and
                    // comes back down to the base's right end; the triangle is left open.
                    path.moveTo(pointerCenterXRelativeInTooltip - pointerWidth / 2, 0f)
                    path.relativeLineTo(pointerWidth / 2, -pointerHeight)
                    path.relativeLineTo(pointerWidth / 2, pointerHeight)
                }

                ScreenQuadrant.Horizontal.RIGHT -> {
                    path.moveTo(pointerCenterXRelativeInTooltip + pointerWidth / 2, 0f)
                    path.relativeLineTo(-pointerWidth / 2, -pointerHeight)
                    path.relativeLineTo(-pointerWidth / 2, pointerHeight)
                }
            }
        }
        ScreenQuadrant.Vertical.BOTTOM -> {
            when (screenQuadrant.horizontal) {
                ScreenQuadrant.Horizontal.LEFT -> {
                    path.moveTo(pointerCenterXRelativeInTooltip + pointerWidth / 2, tooltipHeight)
                    path.relativeLineTo(-pointerWidth / 2, pointerHeight)
                    path.relativeLineTo(-pointerWidth / 2, -pointerHeight)
                }
                ScreenQuadrant.Horizontal.RIGHT -> {
                    path.moveTo(pointerCenterXRelativeInTooltip - pointerWidth / 2, tooltipHeight)
                    path.relativeLineTo(pointerWidth / 2, pointerHeight)
                    path.relativeLineTo(pointerWidth / 2, -pointerHeight)
                }
            }
        }
    }
}

private fun drawArcs(
    path: Path,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    nonNegativeRx: Float,
    nonNegativeRy: Float,
) {
    // Each corner rect is 2rx by 2ry, so its quarter arc has radii rx and ry. rx applies to the
    // width of every corner and ry to every height.
    val topLeftCornerRect = Rect(
        left = left,
        top = top,
        right = left + 2 * nonNegativeRx,
        bottom = top + 2 * nonNegativeRy
    )

    val topRightCornerRect = Rect(
        left = right - 2 * nonNegativeRx,
        top = top,
        right = right,
        bottom = top + 2 * nonNegativeRy
    )

    val bottomRightCornerRect = Rect(
        left = right - 2 * nonNegativeRx,
        top = bottom - 2 * nonNegativeRy,
        right = right,
        bottom = bottom
    )

    val bottomLeftCornerRect = Rect(
        left = left,
        top = bottom - 2 * nonNegativeRy,
        right = left + 2 * nonNegativeRx,
        bottom = bottom
    )

    path.moveTo(left, top)
    // Angles are in degrees from the positive x axis, clockwise on screen, so the arcs run
    // top-left, top-right, bottom-right, bottom-left. With forceMoveTo false, each arc joins the
    // last point with a straight line, which forms the straight edges.
    path.arcTo(topLeftCornerRect, 180f, 90f, false)
    path.arcTo(topRightCornerRect, 270f, 90f, false)
    path.arcTo(bottomRightCornerRect, 0f, 90f, false)
    path.arcTo(bottomLeftCornerRect, 90f, 90f, false)
    path.close()
}
