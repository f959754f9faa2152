/*
 * Shows a short plain message snackbar with no action button.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

internal suspend fun showTextSnackBar(
    promSnackbarState: PromSnackbarState,
    text: String
) {
    // The returned result is ignored because there is no action to react to.
    promSnackbarState.showSnackbar(text, PromSnackbarDuration.SHORT)
}
