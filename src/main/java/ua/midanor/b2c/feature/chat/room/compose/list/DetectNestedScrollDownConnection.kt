/*
 * Records the sign of each vertical pre-scroll delta in a caller-owned MutableState while
 * consuming none of the scroll.
 */
package ua.midanor.b2c.feature.chat.room.compose.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class DetectNestedScrollDownConnection(private val isScrollingUp: MutableState<Boolean>) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Deltas within -1..1 keep the prior value, so y = -3 sets true, y = 4 sets false and y =
        // 0.5 changes nothing.
        if (available.y < -1) {
            isScrollingUp.value = true
        }
        if (available.y > 1) {
            isScrollingUp.value = false
        }
        return Offset.Zero
    }
}
