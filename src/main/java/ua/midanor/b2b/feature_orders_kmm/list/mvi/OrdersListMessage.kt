/*
 * Each message here is turned by OrdersListReducer into a copy of OrdersListState, and each
 * subclass carries just the values that reducer copies into state.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerBlock
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

sealed class OrdersListMessage {
    data class UpdateFilter(val filter: OrderStatusDomain?) : OrdersListMessage()
    data class UpdateFilters(val filters: List<OrderStatusDomain>) : OrdersListMessage()
    data object Reload : OrdersListMessage()
    data class UpdateData(val data: List<OrdersBlock.Content>) : OrdersListMessage()
    data class SearchByQuery(val query: String) : OrdersListMessage()
    data object ShowSearch : OrdersListMessage()
    data object CloseSearch : OrdersListMessage()
    data object Loading : OrdersListMessage()
    data class ShowTooltip(val isShow: Boolean) : OrdersListMessage()
    data class UpdateBannersBlock(val bannerBlock: BannerBlock? = null) : OrdersListMessage()
    /**
     * The defaults mean a bare Display() empties the list, removes the skeleton and the error, and
     * keeps the previous isLastPage, because the reducer treats a null isLastPage as no change.
     */
    data class Display(
        val ordersBlocks: List<OrdersBlock.Content> = emptyList(),
        val loadingBlock: OrdersBlock.Skeleton? = null,
        val isLastPage: Boolean? = null,
        val error: DomainError? = null
    ) : OrdersListMessage()

    data class Error(
        val error: DomainError,
    ) : OrdersListMessage()
}
