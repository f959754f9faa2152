/*
 * Wraps sendEvent as a no-argument callback that sends CloseSearchClicked each time it is invoked,
 * for example by a close button.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

/**
 * Closes the search field.
 */
internal class OrdersListCloseSearchAction(
    private val sendEvent: (OrdersListIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        sendEvent(OrdersListIntent.CloseSearchClicked)
    }
}
