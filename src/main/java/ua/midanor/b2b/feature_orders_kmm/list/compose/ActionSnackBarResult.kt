/*
 * Wraps a fixed action text as a callback that writes it into the snackbar's actionTitle when the
 * snackbar data is configured.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarAdditionalData

class ActionSnackBarResult(
    private val actionText: String,
) : (PromSnackbarAdditionalData) -> Unit {

    override fun invoke(showSnackbar: PromSnackbarAdditionalData) {
        showSnackbar.actionTitle = actionText
    }
}
