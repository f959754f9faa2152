/*
 * Turns an add-order tap into a no-argument callback that sends AddOrderClicked through the given
 * sendEvent function.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

/**
 * Starts adding a new order.
 */
internal class OrdersListAddOrderAction(
    private val sendEvent: (OrdersListIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        sendEvent(OrdersListIntent.AddOrderClicked)
    }
}
