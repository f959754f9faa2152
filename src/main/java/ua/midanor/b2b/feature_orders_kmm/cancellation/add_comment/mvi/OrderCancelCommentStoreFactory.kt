/*
 * Builds the cancellation-comment store through an injected MVIKotlin StoreFactory and seeds its
 * state from a payload. The returned object forwards every Store call to the created store. Each
 * store gets an executor from the factory lambda and its own reducer, and the executor is wired to
 * the injected use case, providers and analytics.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.CancelOrderUseCase
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

/**
 * Holds shared dependencies that are passed unchanged into every executor this factory builds.
 */
class OrderCancelCommentStoreFactory(
    private val storeFactory: StoreFactory,
    private val analytics: OrdersListAnalyticsDelegate,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider,
    private val stringProvider: OrdersListStringProvider
) {
    /**
     * Only orderId and reason come from the payload, so noteLimit stays 300 and isLoading stays
     * false. The bootstrapper is given no actions, so nothing is dispatched at start-up. The
     * anonymous object delegates all Store members to the created store, which lets it satisfy the
     * marker interface.
     */
    fun create(payload: OrderCancelCommentPayload): OrderCancelCommentStore =
        object : OrderCancelCommentStore,
            Store<OrderCancelCommentIntent, OrderCancelCommentState, OrderCancelCommentLabel> by storeFactory.create(
                name = "OrderCancelCommentStore",
                initialState = OrderCancelCommentState(orderId = payload.orderId, reason = payload.reason),
                bootstrapper = SimpleBootstrapper<OrderCancelCommentAction>(),
                executorFactory = {
                    OrderCancelCommentExecutor(analytics, cancelOrderUseCase, updatedOrderIdProvider, stringProvider)
                },
                reducer = OrderCancelCommentReducer()
            ) {}
}
