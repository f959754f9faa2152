/*
 * Holds what the client orders list screen shows: the same screen state, pagination and refresh
 * flag as ClientOrdersListState, with orders as OrdersListModel items and no client id.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models

import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListDataState
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel

/**
 * Defaults match ClientOrdersListState's, so a default instance shows the full-screen loader with
 * an empty list.
 */
data class ClientOrdersListUiState(
    val screenState: ClientOrdersListDataState = ClientOrdersListDataState.FullScreenLoader,
    val ordersBlock: List<OrdersListModel> = emptyList(),
    val pagination: Pagination = Pagination.DEFAULT,
    val showSwipeToRefreshLoader: Boolean = false,
)
