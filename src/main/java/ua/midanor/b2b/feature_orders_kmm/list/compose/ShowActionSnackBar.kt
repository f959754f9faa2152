/*
 * Shows a snackbar with an action button and indefinite duration, and asks the orders list to
 * reload when that action is tapped.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarResult
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

internal suspend fun showActionSnackBar(
    promSnackbarState: PromSnackbarState,
    text: String,
    sendEvent: (OrdersListIntent) -> Unit,
    actionText: String
) {
    // Suspends until the snackbar reports a result, so the caller's coroutine waits on the user's
    // response.
    val result = promSnackbarState.showSnackbar(
        message = text,
        duration = PromSnackbarDuration.INDEFINITE
    ) {
        actionTitle = actionText
    }

    // Only ActionPerformed sends Reload; every other result sends nothing.
    when (result) {
        PromSnackbarResult.ActionPerformed -> sendEvent(OrdersListIntent.Reload)
        else -> Unit
    }
}
