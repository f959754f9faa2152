/*
 * Turns a status picked for an order into an intent that updates that order's status through the
 * view model.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.OrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListLabel
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

internal class UpdateOrderStatusHandler(
    private val viewModel: OrdersListViewModel,
    private val action: OrdersListLabel
) : (OrderStatusDomain) -> Unit {

    override fun invoke(status: OrderStatusDomain) {
        // The label must be OpenOrderActionsDialog, because its order is the one updated; any
        // other label throws ClassCastException when a status is picked, not when the handler is
        // built.
        viewModel.obtainEvent(
            OrdersListIntent.UpdateOrderStatus(
                status,
                (action as OrdersListLabel.OpenOrderActionsDialog).order
            )
        )
    }
}
