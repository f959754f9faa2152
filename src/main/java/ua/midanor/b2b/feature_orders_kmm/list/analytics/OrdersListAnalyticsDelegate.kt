/*
 * Declares the analytics events the orders list reports: list loads with an optional status
 * filter, order status changes, and adding a new order.
 */
package ua.midanor.b2b.feature_orders_kmm.list.analytics

import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

interface OrdersListAnalyticsDelegate {

    fun sendLoadListEvent(statusType: OrderStatusDomain.Type?)

    fun sendOrderStatusChangedEvent(
        orderId: Long,
        statusType: OrderStatusDomain.Type,
        reasonMsg: String?,
    )

    fun sendAddNewOrderEvent()
}
