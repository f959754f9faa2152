/*
 * Declares the closed set of one-off outputs the orders list can emit, with each variant carrying
 * only the data its handler needs; because the class is sealed, a `when` over it must cover every
 * variant.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

sealed class OrdersListLabel {
    data class OpenOrderInfoById(val orderId: Long) : OrdersListLabel()
    /**
     * Variants without data are data objects: each is a single shared instance with a readable
     * toString.
     */
    data object OpenOrderCreate : OrdersListLabel()
    data object ScrollToStart : OrdersListLabel()
    data object OpenPaidPackageDialog : OrdersListLabel()
    data object OpenProLongPackagesScreen : OrdersListLabel()
    data object OpenPaymentsScreen : OrdersListLabel()
    data class ErrorMsg(val msg: String) : OrdersListLabel()

    data class OpenOrderActionsDialog(
        val order: OrderItem,
        val statuses: List<OrderStatusDomain>,
        val hasCustomStatuses: Boolean,
        val position: Int,
    ) : OrdersListLabel()

    /**
     * selectedFilter may be null, which leaves the emitted filter list without a selected entry.
     */
    data class OpenFilters(
        val filters: List<OrderStatusDomain>,
        val selectedFilter: OrderStatusDomain?
    ) : OrdersListLabel()

    data class OpenOrderCancellationReason(
        val payload: OrderCancelReasonsPayload
    ) : OrdersListLabel()
}
