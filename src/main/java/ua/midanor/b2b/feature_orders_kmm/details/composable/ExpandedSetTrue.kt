/*
 * Callback that writes true into the shared expanded state, the counterpart of ExpandedSetFalse.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState

internal class ExpandedSetTrue(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
