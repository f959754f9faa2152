/*
 * Callback that writes false into the shared goBack state and, unlike FinishScreenAction, leaves
 * the activity running.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.MutableState

internal class GoBackSetFalse(private val goBack: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        goBack.value = false
    }
}
