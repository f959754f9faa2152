/*
 * Flat form of the orders list state, ready for display and produced by mapToUiState.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

data class OrdersListUIState(
    val isPullToRefreshLoading: Boolean = false,
    val isOrdersLoading: Boolean = true,
    val isLastPage: Boolean = false,
    val query: String = "",
    val isSearchVisible: Boolean = false,
    val isShowTooltip: Boolean = false,
    val data: List<OrdersListModel> = emptyList(),
    val filters: List<OrderStatusDomain> = emptyList(),
    val selectedFilter: OrderStatusDomain? = null,
    val error: DomainError? = null
)
