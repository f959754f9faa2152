/*
 * Builds one order-history MVIKotlin store per order. Each store starts from a default
 * OrderHistoryState, and its bootstrapper hands OrderHistoryAction.Init with the order id to an
 * executor built on OrdersRepository. OrderHistoryReducer then applies the executor's results to
 * the state.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class OrderHistoryStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: OrdersRepository
) {

    /**
     * Every call builds a separate store with its own executor instance, so two calls with the
     * same orderId do not share state.
     */
    fun create(orderId: Long): OrderHistoryStore =
        object : Store<OrderHistoryIntent, OrderHistoryState, OrderHistoryLabel> by storeFactory.create(
            name = "OrderHistoryStore",
            initialState = OrderHistoryState(),
            bootstrapper = SimpleBootstrapper(OrderHistoryAction.Init(orderId)),
            reducer = OrderHistoryReducer(),
            executorFactory = { OrderHistoryExecutor(repository) }){
        }
}
