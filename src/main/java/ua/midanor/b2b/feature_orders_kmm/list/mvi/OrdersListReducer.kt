/*
 * Reduces each OrdersListMessage to a copy of the previous OrdersListState with only the named
 * fields changed, so any field a branch leaves out keeps its old value.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock

/**
 * The when is an expression over a sealed class, so adding a message subclass fails to compile
 * until a branch for it is added here.
 */
internal class OrdersListReducer : Reducer<OrdersListState, OrdersListMessage> {
    /**
     * Reload only raises isPullToRefreshLoading, and only Display and Error lower it, so the
     * refresh indicator stays until one of them arrives; for example, a state with isLastPage=true
     * that receives Display(isLastPage=null) still has isLastPage=true.
     */
    override fun OrdersListState.reduce(msg: OrdersListMessage): OrdersListState = when (msg) {
        is OrdersListMessage.Reload -> copy(isPullToRefreshLoading = true)
        is OrdersListMessage.SearchByQuery -> copy(query = msg.query)
        is OrdersListMessage.CloseSearch -> copy(query = "", isSearchVisible = false)
        is OrdersListMessage.ShowSearch -> copy(isSearchVisible = true)
        is OrdersListMessage.UpdateFilter -> copy(selectedFilter = msg.filter)
        is OrdersListMessage.Loading -> copy(
            ordersBlocks = emptyList(),
            loadingBlock = OrdersBlock.Skeleton,
            error = null,
        )

        is OrdersListMessage.Display -> copy(
            isPullToRefreshLoading = false,
            ordersBlocks = msg.ordersBlocks,
            loadingBlock = msg.loadingBlock,
            isLastPage = msg.isLastPage ?: isLastPage,
            error = msg.error,
        )

        is OrdersListMessage.Error -> copy(
            isPullToRefreshLoading = false,
            error = msg.error,
            loadingBlock = OrdersBlock.Skeleton,
        )

        is OrdersListMessage.ShowTooltip -> copy(
            isShowTooltip = msg.isShow,
        )

        is OrdersListMessage.UpdateData -> copy(ordersBlocks = msg.data)

        is OrdersListMessage.UpdateFilters -> copy(
            filters = msg.filters,
        )

        is OrdersListMessage.UpdateBannersBlock -> copy(bannerBlock = msg.bannerBlock)
    }
}
