/*
 * Turns actions and intents into store messages and labels for the cancellation-reasons screen.
 * Both Init and LoadReasons run fetchReasons. It dispatches a loading flag and asks the repository
 * for reasons in the executor scope. It then dispatches either the list or a DomainError before
 * clearing the flag. A clicked reason is not stored: it is published as a label, paired with the
 * orderId read from the current state.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class OrderCancelReasonsExecutor(
    private val ordersRepository: OrdersRepository,
) : CoroutineExecutor<
        OrderCancelReasonsIntent,
        OrderCancelReasonsAction,
        OrderCancelReasonsState,
        OrderCancelReasonsMessage,
        OrderCancelReasonsLabel>() {

    /**
     * Handles throwables that escape the fetch coroutine: only a DomainError becomes a ShowError
     * message, and anything else is dropped.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        scope.launch {
            when (throwable) {
                is DomainError -> dispatch(OrderCancelReasonsMessage.ShowError(throwable))
                else -> return@launch
            }
        }
    }

    override fun executeAction(action: OrderCancelReasonsAction) {
        super.executeAction(action)

        when (action) {
            OrderCancelReasonsAction.Init -> fetchReasons()
        }
    }

    override fun executeIntent(intent: OrderCancelReasonsIntent) {
        super.executeIntent(intent)

        when (intent) {
            OrderCancelReasonsIntent.LoadReasons -> fetchReasons()

            is OrderCancelReasonsIntent.CancellationReasonClicked -> {
                publish(
                    OrderCancelReasonsLabel.OpenCancellationReasonComment(
                        OrderCancelCommentPayload(
                            orderId = state().orderId,
                            reason = intent.reason
                        )
                    )
                )
            }
        }
    }

    private fun fetchReasons() {
        // Dispatched synchronously before the launch, so the loading state shows even before the
        // coroutine starts.
        dispatch(OrderCancelReasonsMessage.ShowLoading(true))

        scope.launch(coroutineExceptionHandler) {
            try {
                val data = ordersRepository.getCancellationReasons()

                dispatch(OrderCancelReasonsMessage.UpdateCancelReasons(data))
            } catch (e: DomainError) {
                // A throw out of this launch would cancel the executor scope before the handler's
                // launch runs, so the error is dispatched here.
                dispatch(OrderCancelReasonsMessage.ShowError(e))
            } finally {
                // Runs on success and on error alike, so the loading flag is cleared either way.
                dispatch(OrderCancelReasonsMessage.ShowLoading(false))
            }
        }
    }
}
