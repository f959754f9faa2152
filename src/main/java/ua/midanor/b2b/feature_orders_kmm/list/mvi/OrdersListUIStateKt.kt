/*
 * Turns the block-based list state into the flat UI state: flags and filters pass through
 * unchanged, loading becomes a boolean, and blocks are flattened into one item list.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerBlock
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock

fun OrdersListState.mapToUiState(): OrdersListUIState {
    return OrdersListUIState(
        isPullToRefreshLoading = isPullToRefreshLoading,
        isOrdersLoading = loadingBlock != null,
        isLastPage = isLastPage,
        query = query,
        isSearchVisible = isSearchVisible,
        isShowTooltip = isShowTooltip,
        data = blocks.flatMap { block ->
            when (block) {
                is BannerBlock.Content -> block.banners
                is OrdersBlock.Content -> listOf(block.header).plus(block.orders)
                // The skeleton adds no items here; its presence is reported through
                // isOrdersLoading instead.
                OrdersBlock.Skeleton -> emptyList()
            }
        },
        filters = filters,
        selectedFilter = selectedFilter,
        error = error
    )
}
