/*
 * Holds the horizontal and vertical choice that sets a tooltip's layout and position.
 */
package ua.midanor.b2c.ui.tooltip

data class TipOrientation(
    val horizontal: Horizontal,
    val vertical: Vertical
) {
    enum class Horizontal { START, END }
    enum class Vertical { TOP, BOTTOM }
}
