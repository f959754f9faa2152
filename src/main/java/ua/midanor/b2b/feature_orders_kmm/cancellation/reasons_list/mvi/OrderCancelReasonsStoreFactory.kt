/*
 * Builds the cancellation-reasons store through the injected MVIKotlin StoreFactory. The store
 * starts from a state that carries only the payload's order id. Its bootstrapper dispatches the
 * Init action when the store initialises. The executor built here gets the orders repository, and
 * the reducer applies the executor's results to the state.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

class OrderCancelReasonsStoreFactory(
    private val storeFactory: StoreFactory,
    private val ordersRepository: OrdersRepository,
) {
    /**
     * Returns an anonymous object that hands all store behaviour to the created store, so the
     * result satisfies the feature's own store interface.
     */
    fun create(
        payload: OrderCancelReasonsPayload,
    ): OrderCancelReasonsStore =
        object : OrderCancelReasonsStore, Store<OrderCancelReasonsIntent, OrderCancelReasonsState, OrderCancelReasonsLabel>
        by storeFactory.create(
            name = "OrderCancelReasonsStore",
            initialState = OrderCancelReasonsState(orderId = payload.orderId),
            bootstrapper = SimpleBootstrapper(OrderCancelReasonsAction.Init),
            executorFactory = {
                OrderCancelReasonsExecutor(
                    ordersRepository = ordersRepository,
                )
            },
            reducer = OrderCancelReasonsReducer(),
        ) {}
}
