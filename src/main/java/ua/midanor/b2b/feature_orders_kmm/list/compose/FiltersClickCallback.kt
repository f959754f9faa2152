/*
 * Builds a click handler that sends FiltersTabClicked only when the state has at least one filter.
 * With no filters, a tap does nothing.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState

fun FiltersClickCallback(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit
) = {
    if (state.filters.isNotEmpty()) {
        sendEvent(OrdersListIntent.FiltersTabClicked)
    }
}
