/*
 * Builds the discount store on MVIKotlin's StoreFactory, combining a reducer with an executor that
 * gets the remote data source, analytics, string provider and build config. Every store it creates
 * starts from the default OrderDiscountState. A SimpleBootstrapper dispatches an Init action
 * carrying the payload when the store initializes.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountStringProvider
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource

/**
 * Keeps the dependencies that each created store shares; only the executor receives them, and the
 * reducer is built without any.
 */
internal class OrderDiscountStoreFactory(
    private val storeFactory: StoreFactory,
    private val remoteDataSource: OrdersRemoteDataSource,
    private val analytics: OrderDetailsAnalyticsDelegate,
    private val stringProvider: OrderDiscountStringProvider,
    private val buildConfigProvider: BuildConfigProvider,
) {
    /**
     * The anonymous object delegates to the store from storeFactory.create, so it fulfils
     * OrderDiscountStore without reimplementing Store. The library calls the executorFactory
     * lambda to build the executor.
     */
    fun create(payload: OrderDiscountPayload): OrderDiscountStore =
        object : OrderDiscountStore,
            Store<OrderDiscountIntent, OrderDiscountState, OrderDiscountLabel> by storeFactory.create(
                name = "OrderDiscountStore",
                bootstrapper = SimpleBootstrapper(OrderDiscountAction.Init(payload)),
                initialState = OrderDiscountState(),
                reducer = OrderDiscountReducer(),
                executorFactory = {
                    OrderDiscountExecutor(
                        remoteDataSource = remoteDataSource,
                        analytics = analytics,
                        stringProvider = stringProvider,
                        buildConfigProvider = buildConfigProvider,
                    )
                },
            ) {}
}
