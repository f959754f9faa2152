/*
 * Turns one-shot labels from the orders list into UI actions. Error messages go to a snackbar, and
 * a scroll-to-start request jumps the list to its first item.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListLabel

fun handleOrdersListLabel(
    label: OrdersListLabel,
    showTextSnackBar: (String) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState
) {
    // Any other label is ignored.
    when (label) {
        is OrdersListLabel.ErrorMsg -> {
            showTextSnackBar(label.msg)
        }
        is OrdersListLabel.ScrollToStart -> {
            // scrollToItem suspends, so it runs in the given scope. It jumps without animation.
            scope.launch {
                listState.scrollToItem(0)
            }
        }
        else -> {}
    }
}
