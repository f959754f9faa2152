/*
 * Loads an order's history from the repository and reports progress to the reducer as messages.
 * Init saves the order id and fetches; Reload fetches again with the saved id. Each fetch runs in
 * one coroutine and dispatches loading on, then the filtered list, then loading off. Only a
 * DomainError thrown there becomes a ShowError message.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class OrderHistoryExecutor(private val repository: OrdersRepository) : CoroutineExecutor<OrderHistoryIntent, OrderHistoryAction, OrderHistoryState, OrderHistoryMessage, OrderHistoryLabel>() {

    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is DomainError) dispatch(OrderHistoryMessage.ShowError(exception))
        }
    }

    /**
     * Stays 0 until Init arrives, so a Reload sent first would fetch order 0.
     */
    private var orderId: Long = 0L

    override fun executeAction(action: OrderHistoryAction) {
        super.executeAction(action)
        if (action is OrderHistoryAction.Init) {
            orderId = action.orderId
            fetchHistory()
        }
    }

    override fun executeIntent(intent: OrderHistoryIntent) {
        super.executeIntent(intent)
        if (intent is OrderHistoryIntent.Reload) fetchHistory()
    }

    private fun fetchHistory() {
        // If the fetch throws a DomainError, the later dispatches are skipped, and the reducer's
        // handling of ShowError clears loading instead.
        scope.launch(coroutineExceptionHandler) {
            dispatch(OrderHistoryMessage.ShowLoading(true))
            // Entries without text are not shown
            val history = repository.fetchHistory(orderId).filter { !it.text.isNullOrEmpty() }
            dispatch(OrderHistoryMessage.UpdateHistoryList(history))
            dispatch(OrderHistoryMessage.ShowLoading(false))
        }
    }
}
