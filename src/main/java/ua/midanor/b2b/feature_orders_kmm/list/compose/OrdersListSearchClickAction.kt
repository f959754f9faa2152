/*
 * Wraps sendEvent as a no-argument callback that sends SearchClicked so that the search field
 * opens.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

/**
 * Opens the search field.
 */
internal class OrdersListSearchClickAction(
    private val sendEvent: (OrdersListIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        sendEvent(OrdersListIntent.SearchClicked)
    }
}
