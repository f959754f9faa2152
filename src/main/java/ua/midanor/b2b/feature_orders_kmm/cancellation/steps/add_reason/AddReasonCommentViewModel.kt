/*
 * Adapts the order-cancel comment store to the shared view-model base. The store's state and
 * labels are exposed as flows, and incoming UI events are forwarded to the store unchanged.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.steps.add_reason

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentIntent
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentLabel
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentState
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentStore

class AddReasonCommentViewModel(
    private val store: OrderCancelCommentStore,
) : BaseViewModel<OrderCancelCommentIntent, OrderCancelCommentState, OrderCancelCommentLabel>() {

    /**
     * States and labels come from MVIKotlin's coroutine extensions on the store, and the view
     * model holds no other state.
     */
    override val viewState: Flow<OrderCancelCommentState> = store.states
    override val actions: Flow<OrderCancelCommentLabel> = store.labels

    /**
     * Each event is passed to the store as an intent, and the store decides what it does.
     */
    override fun obtainEvent(event: OrderCancelCommentIntent) = store.accept(event)

}
