/*
 * Holds the screen state for choosing order cancellation reasons: the order id, the loaded
 * reasons, a loading flag and an optional error.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain

data class OrderCancelReasonsState(
    val orderId: Long = -1L,
    val data: List<CancellationReasonDomain> = emptyList(),
    val isLoading: Boolean = false,
    val error: DomainError? = null,
)
