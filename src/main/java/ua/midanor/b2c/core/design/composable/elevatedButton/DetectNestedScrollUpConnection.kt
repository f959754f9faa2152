/*
 * Records the vertical scroll direction into the shared state by checking each nested scroll delta
 * before children see it, while consuming none of it.
 */
package ua.midanor.b2c.core.design.composable.elevatedButton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class DetectNestedScrollUpConnection(
    private val isScrollingUp: MutableState<Boolean>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Deltas between -1 and 1 change nothing, so the last direction sticks; y = -0.5 keeps it,
        // y = -3 sets false.
        if (available.y < -1) {
            isScrollingUp.value = false
        }

        if (available.y > 1) {
            isScrollingUp.value = true
        }

        return Offset.Zero
    }
}
