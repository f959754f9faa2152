/*
 * Defines the closed set of user and system events for the orders list MVI layer, using data
 * objects for events without data and data classes for events that carry a query, status, order or
 * id.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

/**
 * Because the class is sealed, a when over these intents can be exhaustive without an else branch.
 */
sealed class OrdersListIntent {
    data object Load : OrdersListIntent()

    data object Reload : OrdersListIntent()

    data object LoadMore : OrdersListIntent()

    data class Search(val query: String) : OrdersListIntent()

    data object SearchClicked : OrdersListIntent()

    data object CloseSearchClicked : OrdersListIntent()

    data class FilterClicked(val filter: OrderStatusDomain) : OrdersListIntent()

    data object FiltersTabClicked : OrdersListIntent()

    /**
     * The position is taken as given, since nothing here checks it against the list bounds.
     */
    data class ShowOrderActionsDialog(val order: OrderItem, val position: Int): OrdersListIntent()

    data class UpdateOrderStatus(val status: OrderStatusDomain, val order: OrderItem) : OrdersListIntent()

    data object AddOrderClicked : OrdersListIntent()

    data object TutorialClicked : OrdersListIntent()

    data class OrderItemClicked(val order: OrderItem) : OrdersListIntent()

    data object OpenPackagesClicked : OrdersListIntent()

    data object OpenPaymentsClicked : OrdersListIntent()

    data class PushReceived(val orderId: Long) : OrdersListIntent()
}
