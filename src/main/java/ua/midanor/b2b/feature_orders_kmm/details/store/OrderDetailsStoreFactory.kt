/*
 * Builds an order details MVIKotlin store for one payload. The factory holds the data sources,
 * analytics and helpers, and hands them to a new OrderDetailsExecutor whenever the store asks for
 * an executor. The payload becomes a single bootstrap action, which the executor receives once the
 * store is initialized. A store therefore opens either an existing order or one of the creation
 * flows.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsExecutor
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsReducer
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsStringProvider
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewState
import ua.midanor.b2b.feature_orders_kmm.mapper.OrderDetailsMapper
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

internal class OrderDetailsStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: OrdersRemoteDataSource,
    private val analytics: OrderDetailsAnalyticsDelegate,
    private val sendRequisitesAnalytics: OrderSendRequisitesAnalyticsDelegate,
    private val clientsRepository: ClientsRepository,
    private val stringProvider: OrderDetailsStringProvider,
    private val mapper: OrderDetailsMapper,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider,
    private val ordersRepository: OrdersRepository,
) {
    /**
     * Each call returns a new store. The anonymous object delegates every Store member to the one
     * built by storeFactory, so callers see only the Store type. For example, Details(42)
     * bootstraps Load(42).
     */
    fun create(payload: OrderDetailsPayload) =
        object :
            Store<OrderDetailsViewEvent, OrderDetailsViewState, OrderDetailsLabel>
            by storeFactory.create(
                name = "OrderDetailsStore",
                initialState = OrderDetailsViewState(),
                bootstrapper = SimpleBootstrapper(
                    when (payload) {
                        is OrderDetailsPayload.Details -> OrderDetailsStoreAction.Load(payload.orderId)
                        is OrderDetailsPayload.Create -> OrderDetailsStoreAction.Init
                        is OrderDetailsPayload.CreateFromChat -> OrderDetailsStoreAction.CreateFromChat(
                            productId = payload.productId,
                            clientId = payload.clientId,
                        )
                        is OrderDetailsPayload.CreateFromClient -> OrderDetailsStoreAction.CreateFromClient(
                            clientId = payload.clientId,
                        )
                    }
                ),
                executorFactory = {
                    OrderDetailsExecutor(
                        remoteDataSource = remoteDataSource,
                        dispatcherProvider = dispatcherProvider,
                        analytics = analytics,
                        sendRequisitesAnalytics = sendRequisitesAnalytics,
                        clientsRepository = clientsRepository,
                        stringProvider = stringProvider,
                        mapper = mapper,
                        updatedOrderIdProvider = updatedOrderIdProvider,
                        ordersRepository = ordersRepository,
                        isFromChat = payload is OrderDetailsPayload.CreateFromChat,
                    )
                },
                reducer = OrderDetailsReducer(),
            ) {}
}
