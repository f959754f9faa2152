/*
 * Supplies the status filters for the orders list and, on every call, pushes the NEW status count
 * to the orders badge counter. A non-empty caller list is reused as it is, and only an empty one
 * triggers a repository fetch.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.core_badge_counter.orders.OrdersBadgeCounterProvider
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class FetchOrdersFiltersUseCaseImpl(
    private val ordersRepository: OrdersRepository,
    private val ordersBadgeCounterProvider: OrdersBadgeCounterProvider
) : FetchOrdersFiltersUseCase {

    override suspend fun invoke(currentFilters: List<OrderStatusDomain>): List<OrderStatusDomain> {
        val filters = currentFilters.ifEmpty { ordersRepository.getFilters() }
        // Keep the new-orders badge in sync with the NEW status count
        val newStatus = filters.find { it.type == OrderStatusDomain.Type.NEW }
        // A missing NEW filter or a null count resets the badge to 0.
        ordersBadgeCounterProvider.setNewOrdersCount(newStatus?.count ?: 0)
        return filters
    }
}
