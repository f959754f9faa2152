/*
 * Contract for loading one page of orders and merging it into already-loaded date blocks; callers
 * starting from scratch can omit the blocks.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

interface FetchOrdersListUseCase {
    suspend operator fun invoke(
        currentOrdersBlocks: List<OrdersBlock.Content> = emptyList(),
        currentPage: Int,
        status: OrderStatusDomain?,
        query: String?
    ): OrdersPaginationInfo
}
