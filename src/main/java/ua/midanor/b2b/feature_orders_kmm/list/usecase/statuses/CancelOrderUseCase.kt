/*
 * Declares how one order is cancelled, with a reason id and optional text.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses

interface CancelOrderUseCase {
    suspend operator fun invoke(orderId: Long, reasonId: Long, reasonText: String?): UpdateOrderStatusResult
}
