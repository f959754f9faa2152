/*
 * Builds a TooltipItem from a layout's bounds in the root layout's coordinates.
 */
package ua.midanor.core.compose.extensions

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

import ua.midanor.core.compose.TooltipItem

fun LayoutCoordinates.tooltip(): TooltipItem {
    with(this.boundsInRoot()) {
        // Fields go in the order left, top, right, bottom.
        return TooltipItem(left, top, right, bottom)
    }
}
