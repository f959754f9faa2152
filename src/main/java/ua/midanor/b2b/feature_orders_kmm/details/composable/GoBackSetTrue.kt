/*
 * Callback that writes true into the shared goBack state, the counterpart of GoBackSetFalse.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState

internal class GoBackSetTrue(private val goBack: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        goBack.value = true
    }
}
