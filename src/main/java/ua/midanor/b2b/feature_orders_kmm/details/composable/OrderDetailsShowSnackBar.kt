/*
 * Shows the given text in the provided snackbar state with the short duration and suspends during
 * that call, so it must be called from a coroutine.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

internal suspend fun showOrderDetailsSnackBar(
    state: PromSnackbarState,
    text: String
) {
    state.showSnackbar(
        message = text,
        duration = PromSnackbarDuration.SHORT
    )
}
