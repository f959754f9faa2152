/*
 * Turns comment-screen intents into state messages and one-off labels for cancelling an order.
 * Comment edits are cut to the state's note limit and dispatched for the reducer to store in the
 * reason text. A save request sets loading, checks the order id and reason held in state, then
 * runs the cancel use case in the executor's coroutine scope. The outcome clears loading and then
 * either notifies the updated-order provider, sends an analytics event and publishes
 * OrderCancelled, or publishes an error label.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import kotlinx.coroutines.launch

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.model.CancellationReasonDomain
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.CancelOrderUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusResult
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

class OrderCancelCommentExecutor(
    private val analytics: OrdersListAnalyticsDelegate,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider,
    private val stringProvider: OrdersListStringProvider,
) : CoroutineExecutor<OrderCancelCommentIntent, OrderCancelCommentAction, OrderCancelCommentState, OrderCancelCommentMessage, OrderCancelCommentLabel>() {

    override fun executeIntent(intent: OrderCancelCommentIntent) {
        super.executeIntent(intent)
        when (intent) {
            is OrderCancelCommentIntent.OnCommentChanged -> {
                // take cuts without failing: with noteLimit 200, a 250-character paste keeps its
                // first 200 characters, and shorter text passes unchanged.
                val text = intent.comment.take(state().noteLimit)
                dispatch(OrderCancelCommentMessage.Display(text))
            }

            OrderCancelCommentIntent.SaveCancelReasonClicked -> saveCancelReason()
        }
    }

    private fun saveCancelReason() {
        // Drops repeated clicks while a request is loading.
        if (state().isLoading) return
        dispatch(OrderCancelCommentMessage.ShowLoading(true))
        // first check if orderId exist
        state().orderId?.takeIf { it > 0 }?.let { orderId ->
            state().reason?.let {
                cancelOrder(orderId, it)
                // Returning here skips the reset below, so loading stays on until the launched
                // coroutine clears it.
                return
            }
        }
        // Reached when orderId is null or not positive, or reason is null: loading is cleared and
        // no request or label follows.
        dispatch(OrderCancelCommentMessage.ShowLoading(false))
    }

    private fun cancelOrder(orderId: Long, reason: CancellationReasonDomain) {
        scope.launch {
            val result = try {
                // A null reason text is sent as an empty string.
                cancelOrderUseCase(orderId, reason.id, reason.text ?: "")
            } catch (e: DomainError) {
                // A DomainError becomes an Error with the default message, so both failure paths
                // end in ShowError; other exceptions are not caught here.
                UpdateOrderStatusResult.Error(stringProvider.getDefaultErrorString())
            }
            // Loading is cleared before either branch runs.
            dispatch(OrderCancelCommentMessage.ShowLoading(false))
            when (result) {
                is UpdateOrderStatusResult.Success -> {
                    // The provider hears of the order id before the label is published.
                    updatedOrderIdProvider.notify(orderId)
                    analytics.sendOrderStatusChangedEvent(
                        orderId = orderId,
                        statusType = OrderStatusDomain.Type.CANCELED,
                        reasonMsg = reason.message
                    )
                    publish(OrderCancelCommentLabel.OrderCancelled)
                }

                is UpdateOrderStatusResult.Error -> {
                    publish(OrderCancelCommentLabel.ShowError(result.msg))
                }
            }
        }
    }
}
