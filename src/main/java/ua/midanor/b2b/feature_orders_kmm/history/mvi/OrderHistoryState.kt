/*
 * Screen state of visible entries, loading flag and last error; it starts empty, idle and without
 * error.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain

data class OrderHistoryState(
    val data: List<HistoryDomain> = emptyList(),
    val isLoading: Boolean = false,
    val error: DomainError? = null
)
