/*
 * Moves one order to a chosen status through the remote data source, sending no reason, and
 * reports the outcome. A custom status must carry a non-null id, since that id is forced with !!
 * and a missing one throws before any request. A response without a warning yields a copy of the
 * order holding the new status, while a warning becomes an Error.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource

class UpdateOrderStatusUseCaseImpl(
    private val remoteDataSource: OrdersRemoteDataSource
) : UpdateOrderStatusUseCase {

    override suspend operator fun invoke(order: OrderItem, status: OrderStatusDomain): UpdateOrderStatusResult {
        val ids = listOf(order.id)
        // Custom statuses carry their own id; built-in ones use the id of their type
        val id = if (status.type == OrderStatusDomain.Type.CUSTOM) status.id!! else status.type.id

        return when (val result = remoteDataSource.setOrderStatus(
                ids = ids,
                statusId = id,
                reasonId = null,
                reasonText = null
            )) {
            is Either.Success -> {
                val resultResponse = result.value
                if (resultResponse.warningMessage.isNullOrEmpty()) {
                    // The input order is left unchanged; only the status of the returned copy
                    // differs.
                    UpdateOrderStatusResult.Success(order.copy(status = status))
                } else {
                    UpdateOrderStatusResult.Error(resultResponse.warningMessage)
                }
            }

            is Either.Failure -> {
                // The error is rethrown exactly as the data source returned it, unlike in the
                // cancel use case, which maps it to a domain error first.
                throw result.error
            }

            else -> UpdateOrderStatusResult.Error()
        }
    }
}
