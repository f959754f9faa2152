/*
 * Declares how one order is moved to a given status, with the outcome returned as an update
 * result.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

interface UpdateOrderStatusUseCase {

    suspend operator fun invoke(order: OrderItem, status: OrderStatusDomain): UpdateOrderStatusResult
}
