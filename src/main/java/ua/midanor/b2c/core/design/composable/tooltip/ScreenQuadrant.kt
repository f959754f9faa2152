/*
 * Pairs the vertical and horizontal half of the window that an anchor's center lies in.
 */
package ua.midanor.b2c.core.design.composable.tooltip

data class ScreenQuadrant(
    val vertical: Vertical,
    val horizontal: Horizontal,
) {

    enum class Vertical {
        TOP, BOTTOM
    }

    enum class Horizontal {
        LEFT, RIGHT
    }
}
