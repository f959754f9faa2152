/*
 * Contract for producing order-status filters, given any filters the caller already holds.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase

import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

interface FetchOrdersFiltersUseCase {
    suspend operator fun invoke(currentFilters: List<OrderStatusDomain>): List<OrderStatusDomain>
}
