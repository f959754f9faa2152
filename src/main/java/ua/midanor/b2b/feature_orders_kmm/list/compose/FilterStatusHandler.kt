/*
 * Adapts a status click into a filter intent for the orders list view model.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.OrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

internal class FilterStatusHandler(
    private val viewModel: OrdersListViewModel,
) : (OrderStatusDomain) -> Unit {

    override fun invoke(status: OrderStatusDomain) {
        // Each call sends one FilterClicked intent that carries the chosen status unchanged.
        viewModel.obtainEvent(OrdersListIntent.FilterClicked(status))
    }

}
