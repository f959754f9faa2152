/*
 * Flattens the date-grouped order blocks of the list state into one list for the UI, with each
 * block's header followed by its orders. It also copies the screen state, pagination and
 * pull-to-refresh flag across unchanged.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mapper

import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListState
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrdersListUiState
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel

fun ClientOrdersListState.toUiModel(): ClientOrdersListUiState {
  val dataLists = mutableListOf<OrdersListModel>()
  ordersBlock.forEach { listsBlock ->
    dataLists.add(listsBlock.header)
    dataLists.addAll(listsBlock.orders)
  }
  return ClientOrdersListUiState(
    screenState = screenDataState,
    ordersBlock = dataLists,
    pagination = pagination,
    showSwipeToRefreshLoader = showSwipeToRefreshLoader,
  )
}
