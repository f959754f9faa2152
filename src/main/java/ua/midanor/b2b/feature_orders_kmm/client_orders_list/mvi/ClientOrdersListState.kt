/*
 * Holds the client orders list state: the client id, screen data state, loaded order content
 * blocks, pagination and swipe-to-refresh flag, defaulting to a full-screen loader with no orders.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock

data class ClientOrdersListState(
    val clientId: Long = 0,
    val screenDataState: ClientOrdersListDataState = ClientOrdersListDataState.FullScreenLoader,
    val ordersBlock: List<OrdersBlock.Content> = emptyList(),
    val pagination: Pagination = Pagination.DEFAULT,
    val showSwipeToRefreshLoader: Boolean = false,
)
