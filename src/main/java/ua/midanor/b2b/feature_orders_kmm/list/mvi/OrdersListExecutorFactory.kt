/*
 * Builds the MVIKotlin store for the orders list from injected dependencies. create() asks the
 * StoreFactory for a store named OrdersListStore. The store starts from a default OrdersListState
 * and feeds OrdersListAction.Init through a SimpleBootstrapper. It pairs an OrdersListExecutor,
 * which receives the use cases and repositories passed in here, with an OrdersListReducer that
 * turns the executor's messages into new states.
 */
package ua.midanor.b2b.feature_orders_kmm.list.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListStringProvider
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersFiltersUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersListUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.GetBannerUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusUseCase
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

/**
 * Holds dependencies only to pass them to each executor and keeps no state, so one factory can
 * build several independent stores.
 */
class OrdersListExecutorFactory(
    private val storeFactory: StoreFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: OrdersListAnalyticsDelegate,
    private val companySettingsRepository: CompanySettingsRepository,
    private val fetchOrdersListUseCase: FetchOrdersListUseCase,
    private val fetchOrdersFiltersUseCaseInfo: FetchOrdersFiltersUseCase,
    private val getProLongBannerUseCase: GetBannerUseCase,
    private val updateOrderStatusUseCase: UpdateOrderStatusUseCase,
    private val stringProvider: OrdersListStringProvider,
    private val ordersRepository: OrdersRepository,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider
) {
    /**
     * Each call returns a new, independent store; the fetchOrdersFiltersUseCaseInfo field is
     * handed to the executor as fetchOrdersFiltersUseCase.
     */
    fun create(): Store<OrdersListIntent, OrdersListState, OrdersListLabel> {
        // The anonymous object delegates every Store member to the store built by the factory, and
        // its empty body adds no behaviour of its own.
        return object :
            Store<OrdersListIntent, OrdersListState, OrdersListLabel> by storeFactory.create(
                name = "OrdersListStore",
                initialState = OrdersListState(),
                bootstrapper = SimpleBootstrapper(OrdersListAction.Init),
                executorFactory = {
                    OrdersListExecutor(
                        dispatcherProvider = dispatcherProvider,
                        analytics = analytics,
                        companySettingsRepository = companySettingsRepository,
                        fetchOrdersListUseCase = fetchOrdersListUseCase,
                        fetchOrdersFiltersUseCase = fetchOrdersFiltersUseCaseInfo,
                        getProLongBannerUseCase = getProLongBannerUseCase,
                        updateOrderStatusUseCase = updateOrderStatusUseCase,
                        stringProvider = stringProvider,
                        ordersRepository = ordersRepository,
                        updatedOrderIdProvider = updatedOrderIdProvider
                    )
                },
                reducer = OrdersListReducer(),
            ) {
        }
    }
}
