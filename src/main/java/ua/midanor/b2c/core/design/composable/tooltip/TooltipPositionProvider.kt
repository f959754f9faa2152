/*
 * Positions a tooltip popup centered horizontally on its anchor and clamped inside the window. It
 * goes below anchors in the top half and above anchors in the bottom half. While placing it,
 * calculatePosition records the screen quadrant and the pointer's x inside the tooltip in two
 * read-only properties, so those values only mean something after Compose has called it.
 * TooltipShape takes them to draw the matching outline.
 */
package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    val tooltipWindowHorizontalMargin: Int,
    val pointerMinXOffset: Int,
    val pointerYOffset: Int,
    val pointerHeight: Int,
) : PopupPositionProvider {

    /**
     * The defaults, 0 and TOP/LEFT, stand until the first calculatePosition call.
     */
    var pointerCenterXRelativeInTooltip = 0
        private set
    var screenQuadrant = ScreenQuadrant(ScreenQuadrant.Vertical.TOP, ScreenQuadrant.Horizontal.LEFT)
        private set

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        screenQuadrant = calculateScreenQuadrant(anchorBounds, windowSize)

        val offsetGlobalX = anchorBounds.center.x - popupContentSize.width / 2
        // The clamp keeps the popup on screen, but the range is empty, and coerceIn throws, if the
        // popup is wider than the window. For example, with a window of 1080, a popup of 400 and
        // an anchor center of 1000, the offset of 800 clamps to 680.
        val offsetX = offsetGlobalX.coerceIn(0..(windowSize.width - popupContentSize.width))

        val leftPointerXLimit = pointerMinXOffset
        val rightPointerXLimit = popupContentSize.width - pointerMinXOffset * 2
        // This is the anchor center relative to the tooltip's left edge, less the window margin,
        // kept within the limits. With a margin of 16 and a min offset of 32, the example gives
        // 1000 - 680 - 16 = 304, which lies inside 32..336.
        pointerCenterXRelativeInTooltip = (anchorBounds.center.x - offsetX - tooltipWindowHorizontalMargin)
            .coerceIn(leftPointerXLimit..rightPointerXLimit)

        val offsetY = when (screenQuadrant.vertical) {
            ScreenQuadrant.Vertical.BOTTOM -> {
                anchorBounds.top - popupContentSize.height - pointerHeight - pointerYOffset
            }
            ScreenQuadrant.Vertical.TOP -> {
                // below the anchor, leaving room for the pointer and the gap
                anchorBounds.bottom + pointerHeight + pointerYOffset
            }
        }

        return IntOffset(offsetX, offsetY)
    }

    private fun calculateScreenQuadrant(anchorBounds: IntRect, windowSize: IntSize): ScreenQuadrant {
        // Because the comparison is strict, a center exactly on the midline counts as BOTTOM here
        // and as RIGHT below.
        val vertical = if (anchorBounds.center.y < windowSize.height / 2) {
            ScreenQuadrant.Vertical.TOP
        } else {
            ScreenQuadrant.Vertical.BOTTOM
        }

        val horizontal = if (anchorBounds.center.x < windowSize.width / 2) {
            ScreenQuadrant.Horizontal.LEFT
        } else {
            ScreenQuadrant.Horizontal.RIGHT
        }

        return ScreenQuadrant(vertical, horizontal)
    }
}
