/*
 * Koin wiring for the orders feature: it binds interfaces to implementations for the remote
 * source, repository, mappers, use cases, analytics and the MVI store factories. Shared state
 * lives only in the single definitions (data source, repository, badge counter provider and
 * updated-order-id provider), so every store and use case built here talks to the same instances.
 * Factory definitions give a new object on each resolution. The two cancellation stores take a
 * payload at resolution time and are built through their own store factories.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core_badge_counter.orders.OrdersBadgeCounterProvider
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentStore
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentStoreFactory
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsStore
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsStoreFactory
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.list.analytics.OrdersListAnalyticsDelegateImpl
import ua.midanor.b2b.feature_orders_kmm.list.domain.data.counter.OrdersBadgeCounterProviderImpl
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListExecutorFactory
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersFiltersUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersFiltersUseCaseImpl
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersListUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.FetchOrdersListUseCaseImpl
import ua.midanor.b2b.feature_orders_kmm.list.usecase.GetBannerUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.GetBannerUseCaseImpl
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.CancelOrderUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.CancelOrderUseCaseImpl
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusUseCase
import ua.midanor.b2b.feature_orders_kmm.list.usecase.statuses.UpdateOrderStatusUseCaseImpl
import ua.midanor.b2b.feature_orders_kmm.mapper.OrderMapper
import ua.midanor.b2b.feature_orders_kmm.mapper.ShortOrderMapper
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepositoryImpl
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSourceImpl
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProviderImpl

val orderModule = module {

    single<OrdersRemoteDataSource> {
        // Resolves the client registered under this qualifier; if no loaded module declares that
        // named definition, Koin throws when the data source is first requested.
        OrdersRemoteDataSourceImpl(client = get(named("base_network_client")))
    }

    // Single, so its mappers are resolved once on first use and the same repository is then shared
    // by the use cases and store factories below; historyMapper and tooltipsLocalDataSource must
    // come from another loaded module.
    single<OrdersRepository> {
        OrdersRepositoryImpl(
            remoteDataSource = get(),
            orderMapper = get(),
            historyMapper = get(),
            shortOrderMapper = get(),
            tooltipsLocalDataSource = get(),
        )
    }

    // Factory yields a fresh mapper per injection, but because the repository is single it keeps
    // the one instance it got on creation.
    factory<OrderMapper> {
        OrderMapper(
            dateFormatter = get(),
            languageCodeProvider = get(),
            stringProvider = get()
        )
    }

    factory<ShortOrderMapper> {
        ShortOrderMapper(
            dateFormatter = get(),
            languageCodeProvider = get(),
            stringProvider = get(),
            buildConfigProvider = get(),
        )
    }

    factory<FetchOrdersListUseCase> {
        FetchOrdersListUseCaseImpl(ordersRepository = get())
    }

    // Each new use case receives the same badge counter provider, because that provider is
    // declared single further down.
    factory<FetchOrdersFiltersUseCase> {
        FetchOrdersFiltersUseCaseImpl(
            ordersRepository = get(),
            ordersBadgeCounterProvider = get(),
        )
    }

    factory<GetBannerUseCase> {
        GetBannerUseCaseImpl(
            companySettingsRepository = get(),
            dateFormatter = get(),
            buildConfigProvider = get(),
            stringProvider = get(),
        )
    }

    factory<UpdateOrderStatusUseCase> {
        UpdateOrderStatusUseCaseImpl(remoteDataSource = get())
    }

    // region Cancellation
    factory<CancelOrderUseCase> {
        CancelOrderUseCaseImpl(remoteDataSource = get())
    }

    factory<OrderCancelReasonsStoreFactory> {
        OrderCancelReasonsStoreFactory(
            storeFactory = get(),
            ordersRepository = get(),
        )
    }

    // Callers must pass the payload with parametersOf; the destructured first parameter is cast to
    // this type, so a missing or differently typed parameter fails at resolution. Each call also
    // builds a new store factory before creating the store.
    factory<OrderCancelReasonsStore> { (payload: OrderCancelReasonsPayload) ->
        get<OrderCancelReasonsStoreFactory>().create(payload = payload)
    }

    factory<OrderCancelCommentStoreFactory> {
        OrderCancelCommentStoreFactory(
            storeFactory = get(),
            cancelOrderUseCase = get(),
            updatedOrderIdProvider = get(),
            stringProvider = get(),
            analytics = get(),
        )
    }

    // Same parameter rule as the reasons store: a new comment store per resolution, built from a
    // fresh factory and the caller's payload.
    factory<OrderCancelCommentStore> { (payload: OrderCancelCommentPayload) ->
        get<OrderCancelCommentStoreFactory>().create(payload = payload)
    }
    // endregion

    factory<OrdersListExecutorFactory> {
        // Koin resolves get() by type, not by argument name, so fetchOrdersFiltersUseCaseInfo and
        // getProLongBannerUseCase receive whatever is bound for their declared parameter types.
        OrdersListExecutorFactory(
            storeFactory = get(),
            dispatcherProvider = get(),
            analytics = get(),
            companySettingsRepository = get(),
            fetchOrdersListUseCase = get(),
            fetchOrdersFiltersUseCaseInfo = get(),
            getProLongBannerUseCase = get(),
            updateOrderStatusUseCase = get(),
            stringProvider = get(),
            ordersRepository = get(),
            updatedOrderIdProvider = get(),
        )
    }

    factory<OrdersListAnalyticsDelegate> {
        OrdersListAnalyticsDelegateImpl(
            companySettingsRepository = get(),
            analytics = get(),
        )
    }

    // Single so the counter written through filter fetching is the same one read by any other
    // injection point of this interface.
    single<OrdersBadgeCounterProvider> {
        OrdersBadgeCounterProviderImpl()
    }

    // Single, so the cancel-comment store factory and the orders list executor factory, which both
    // request updatedOrderIdProvider, share one instance for the app's lifetime.
    single<UpdatedOrderIdProvider> {
        UpdatedOrderIdProviderImpl()
    }

    nativeDependencies()
}
