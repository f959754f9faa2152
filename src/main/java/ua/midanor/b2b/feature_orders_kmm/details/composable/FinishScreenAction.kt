/*
 * Callback that finishes the given activity, then writes false into the shared goBack state, the
 * same reset that GoBackSetFalse performs.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState

internal class FinishScreenAction(
    private val activity: AppCompatActivity,
    private val goBack: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
        goBack.value = false
    }
}
