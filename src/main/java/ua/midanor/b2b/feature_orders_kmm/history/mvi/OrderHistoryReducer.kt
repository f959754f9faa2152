/*
 * Applies each message to a copy of the state. A new list or an error also sets isLoading to
 * false. The error stays set after a later successful list, since no message clears it.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class OrderHistoryReducer : Reducer<OrderHistoryState, OrderHistoryMessage> {
    override fun OrderHistoryState.reduce(msg: OrderHistoryMessage): OrderHistoryState {
        return when (msg) {
            is OrderHistoryMessage.UpdateHistoryList -> copy(data = msg.list, isLoading = false)
            is OrderHistoryMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is OrderHistoryMessage.ShowError -> copy(isLoading = false, error = msg.error)
        }
    }
}
