/*
 * Cancels one order by asking the remote source to set its status to the canceled type's id,
 * forwarding the reason id and optional text. A warning in an otherwise successful response is
 * reported as an Error carrying that warning, and a network failure is mapped to a domain error
 * and thrown rather than returned.
 */
package ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource

class CancelOrderUseCaseImpl(
    private val remoteDataSource: OrdersRemoteDataSource
) : CancelOrderUseCase {

    override suspend operator fun invoke(orderId: Long, reasonId: Long, reasonText: String?): UpdateOrderStatusResult {

        return when (val result = remoteDataSource.setOrderStatus(
                ids = listOf(orderId),
                reasonId = reasonId,
                reasonText = reasonText,
                statusId = OrderStatusDomain.Type.CANCELED.id
            )) {
            is Either.Success -> {
                val resultResponse = result.value
                // Null and empty warnings both count as success; no updated order is attached to
                // the result here.
                if (resultResponse.warningMessage.isNullOrEmpty()) {
                    UpdateOrderStatusResult.Success()
                } else {
                    UpdateOrderStatusResult.Error(resultResponse.warningMessage)
                }
            }

            is Either.Failure -> {
                throw mapNetworkErrorToDomainError(result.error)
            }

            else -> UpdateOrderStatusResult.Error()
        }
    }
}
