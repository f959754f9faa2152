/*
 * Messages the executor sends to the reducer. Each one replaces a single state field: the reasons
 * list, the error or the loading flag.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain

sealed class OrderCancelReasonsMessage {
    data class UpdateCancelReasons(val data: List<CancellationReasonDomain>): OrderCancelReasonsMessage()
    data class ShowError(val error: DomainError): OrderCancelReasonsMessage()
    data class ShowLoading(val isLoading: Boolean) : OrderCancelReasonsMessage()
}
