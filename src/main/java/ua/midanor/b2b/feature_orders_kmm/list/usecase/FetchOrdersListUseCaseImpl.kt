/*
 * Loads one page of orders from the repository and folds it into the caller's date-grouped blocks,
 * then returns the merged blocks with a last-page flag. The caller's list is copied first and
 * changed blocks are replaced with copies, and each block keeps its orders unique by id.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersBlock
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class FetchOrdersListUseCaseImpl(
    private val ordersRepository: OrdersRepository
) : FetchOrdersListUseCase {

    companion object {
        private const val PAGE_LIMIT = 20
    }

    override suspend fun invoke(
        currentOrdersBlocks: List<OrdersBlock.Content>,
        currentPage: Int,
        status: OrderStatusDomain?,
        query: String?
    ): OrdersPaginationInfo {
        val headers = currentOrdersBlocks.toMutableList()

        // Custom statuses filter by their own id and built-in ones by their type's id; a null
        // status sends a null filter.
        val newStatus = when (status?.type) {
            OrderStatusDomain.Type.CUSTOM -> status.id
            else -> status?.type?.id
        }

        val orders = ordersRepository.getOrders(
            page = currentPage,
            status = newStatus,
            query = query.orEmpty(),
            limit = PAGE_LIMIT,
            dateStart = "",
            dateEnd = ""
        )
        val uniqueOrders = orders.distinctBy { order -> order.id }
        // groupBy keeps dates in first-seen order, so new blocks are appended in the order the
        // page lists them.
        val dates = uniqueOrders.groupBy { it.date }

        // Merge the fetched page into existing date blocks, appending new dates at the end
        for ((date, ordersByDate) in dates) {
            val index = headers.indexOfFirst { it.header.date == date }
            if (index != -1) {
                headers[index] = headers[index].copy(
                    orders = (headers[index].orders + ordersByDate).distinctBy {
                        it.id
                    }
                )
            } else {
                headers.add(OrdersBlock.Content(OrderHeaderItem(date), ordersByDate))
            }
        }
        // Uses the raw page size before de-duplication: a page of 20 means more may follow, while
        // a page of 13 marks the last page.
        return OrdersPaginationInfo(headers, orders.size < PAGE_LIMIT)
    }
}
