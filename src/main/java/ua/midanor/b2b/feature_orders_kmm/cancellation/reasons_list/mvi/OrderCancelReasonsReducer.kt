/*
 * Applies each message by copying the state with one field replaced and the others unchanged. For
 * example, ShowLoading(false) after an error keeps the error set, since nothing here clears it.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class OrderCancelReasonsReducer : Reducer<OrderCancelReasonsState, OrderCancelReasonsMessage> {

    override fun OrderCancelReasonsState.reduce(msg: OrderCancelReasonsMessage): OrderCancelReasonsState =
        when (msg) {
            is OrderCancelReasonsMessage.UpdateCancelReasons -> copy(data = msg.data)
            is OrderCancelReasonsMessage.ShowError -> copy(error = msg.error)
            is OrderCancelReasonsMessage.ShowLoading -> copy(isLoading = msg.isLoading)
        }
}
