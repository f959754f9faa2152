/*
 * Wraps a snackbar state in a callback that dismisses that snackbar when it is invoked.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

@Suppress("FunctionName")
private inline fun OrdersListContentDismiss(promSnackbarState: PromSnackbarState): () -> Unit {
    return { promSnackbarState.dismiss() }
}
