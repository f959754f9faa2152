/*
 * Lists the changes the executor dispatches to the reducer: a new entry list, the loading flag or
 * an error.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain

sealed class OrderHistoryMessage {
    data class UpdateHistoryList(val list: List<HistoryDomain>): OrderHistoryMessage()
    data class ShowLoading(val isLoading: Boolean) : OrderHistoryMessage()
    data class ShowError(val error: DomainError) : OrderHistoryMessage()
}
