/*
 * Calls an impression callback when a composable becomes visible in the window by at least a given
 * fraction of its height.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.impression(percent: Float = 1.0f, impression: () -> Unit): Modifier = composed {
    val seen = remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val viewTotalHeight = coordinates.boundsInWindow().bottom - coordinates.boundsInWindow().top
        // The visible height is the height of the bounds clipped to the window. With percent 0.5,
        // a 200 px item counts as shown once 100 px of it are on screen.
        val isDisplayed = viewTotalHeight >= coordinates.size.height * percent
        // The callback runs only on a change from hidden to shown. Since seen starts false, a
        // first layout that is already visible fires it, and it fires again each time the item
        // scrolls back into view.
        if (seen.value != isDisplayed && isDisplayed) {
            impression()
        }
        seen.value = isDisplayed
    }
}
