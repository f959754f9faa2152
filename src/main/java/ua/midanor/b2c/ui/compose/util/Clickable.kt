/*
 * Offers two click modifiers: one that shows no ripple indication, and one that ignores clicks
 * arriving too soon after the last accepted click.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = then(
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
)

fun Modifier.debounceClickable(
    debounceInterval: Long = 400L,
    onClick: () -> Unit
): Modifier = composed {
    // The last accepted click time is remembered per use site and starts at 0, so the first click
    // passes.
    val lastClickTime = remember { mutableLongStateOf(0L) }

    clickable {
        val now = System.currentTimeMillis()
        // With the default 400 ms, a click 300 ms after an accepted one is dropped and does not
        // move the reference time. A click at 450 ms fires and becomes the new reference.
        if (now - lastClickTime.longValue < debounceInterval) return@clickable

        lastClickTime.longValue = now
        onClick()
    }
}
