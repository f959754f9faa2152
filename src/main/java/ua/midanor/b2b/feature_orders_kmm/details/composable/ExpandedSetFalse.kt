/*
 * Callback that writes false into the shared expanded state, so composables reading that state
 * recompose.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState

internal class ExpandedSetFalse(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
