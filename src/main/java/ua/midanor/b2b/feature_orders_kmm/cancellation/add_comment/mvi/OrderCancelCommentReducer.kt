/*
 * Applies each executor message to the state by copying it with one field changed.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class OrderCancelCommentReducer :
    Reducer<OrderCancelCommentState, OrderCancelCommentMessage> {
    override fun OrderCancelCommentState.reduce(msg: OrderCancelCommentMessage): OrderCancelCommentState =
        when (msg) {
            is OrderCancelCommentMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is OrderCancelCommentMessage.Display -> copy(reason = this.reason?.copy(text = msg.comment))
        }
}
