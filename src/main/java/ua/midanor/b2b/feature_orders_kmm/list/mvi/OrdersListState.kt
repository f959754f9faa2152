/*
 * Holds the orders list screen state as separate optional blocks, which are combined into one
 * ordered block list for display.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerBlock
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListBlock
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

data class OrdersListState(
    val isPullToRefreshLoading: Boolean = false,
    val isLastPage: Boolean = false,
    val query: String = "",
    val isSearchVisible: Boolean = false,
    val isShowTooltip: Boolean = false,
    val bannerBlock: BannerBlock? = null,
    val ordersBlocks: List<OrdersBlock.Content> = emptyList(),
    val loadingBlock: OrdersBlock.Skeleton? = OrdersBlock.Skeleton,
    val filters: List<OrderStatusDomain> = emptyList(),
    val selectedFilter: OrderStatusDomain? = null,
    val error: DomainError? = null
) {
    /**
     * Built once per instance from the constructor values: banner first, then order groups in
     * their order, then the skeleton, with null blocks dropped. Because it is a body property, it
     * is left out of equals, and copy builds it again.
     */
    val blocks: List<OrdersListBlock> = listOfNotNull(bannerBlock, *ordersBlocks.toTypedArray(), loadingBlock)
}
