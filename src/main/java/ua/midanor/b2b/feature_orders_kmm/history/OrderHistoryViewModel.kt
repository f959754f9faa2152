/*
 * Adapts an MVIKotlin store to BaseViewModel. The store is built from the factory for the given
 * order id. Its states are exposed as viewState and its labels as actions, and each intent passed
 * to obtainEvent is forwarded unchanged to the store.
 */
package ua.midanor.b2b.feature_orders_kmm.history

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryIntent
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryLabel
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryState
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryStoreFactory

class OrderHistoryViewModel(
    orderHistoryFactory: OrderHistoryStoreFactory,
    val orderId: Long
) : BaseViewModel<OrderHistoryIntent, OrderHistoryState, OrderHistoryLabel>() {
    /**
     * Created once at construction, so a single store serves this view model for its whole life.
     */
    private val store: Store<OrderHistoryIntent, OrderHistoryState, OrderHistoryLabel> =
        orderHistoryFactory.create(orderId)

    override val viewState: Flow<OrderHistoryState> = store.states
    override val actions: Flow<OrderHistoryLabel> = store.labels

    override fun obtainEvent(event: OrderHistoryIntent) {
        store.accept(event)
    }
}
