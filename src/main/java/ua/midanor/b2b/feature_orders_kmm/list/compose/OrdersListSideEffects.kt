package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.runtime.State
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

/**
 * With orders on screen, a snackbar left from an earlier error is hidden.
 */
internal fun ordersSideEffect(promSnackbarState: PromSnackbarState): () -> Unit = {
    promSnackbarState.dismiss()
}

/**
 * The empty-list placeholder replaces any error snackbar.
 */
internal fun noDataSideEffect(promSnackbarState: PromSnackbarState): () -> Unit = {
    promSnackbarState.dismiss()
}

/**
 * Shows the load error with a retry action.
 */
internal fun errorSnackBarAction(
    showActionSnackBar: (String, String) -> Unit,
    errorText: String,
    errorAction: String,
): () -> Unit = {
    showActionSnackBar(errorText, errorAction)
}

/**
 * Asks for the next page when the list is scrolled to its end, unless a page is loading, the
 * last page is reached or there is nothing loaded yet.
 */
internal fun ScrollToEndEffect(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit,
    isScrollToEnd: State<Boolean>,
) {
    if (isScrollToEnd.value && !state.isOrdersLoading && !state.isLastPage && state.data.isNotEmpty()) {
        sendEvent(OrdersListIntent.LoadMore)
    }
}
