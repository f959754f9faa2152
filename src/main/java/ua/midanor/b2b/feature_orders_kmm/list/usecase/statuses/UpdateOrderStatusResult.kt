/*
 * Outcome of a status change: Success may hold the updated order, and Error's message defaults to
 * empty.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses

import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem

sealed class UpdateOrderStatusResult {
    data class Success(val order: OrderItem? = null) : UpdateOrderStatusResult()

    data class Error(val msg: String = "") : UpdateOrderStatusResult()
}
