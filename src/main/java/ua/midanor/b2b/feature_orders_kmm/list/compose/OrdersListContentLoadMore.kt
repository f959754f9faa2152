package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.runtime.State

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState

// Requests the next page once the list is scrolled to its end
@Suppress("FunctionName")
private suspend inline fun OrdersListContentLoadMore(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit,
    isScrollToEnd: State<Boolean>
) {
    // Skips the request on the last page or while a page is loading, avoiding duplicate LoadMore
    // intents.
    if (isScrollToEnd.value && !state.isLastPage && !state.isOrdersLoading) {
        sendEvent(OrdersListIntent.LoadMore)
    }
}
