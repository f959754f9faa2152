/*
 * Koin bindings for the history screen: a HistoryMapper and an OrderHistoryStoreFactory, each
 * built on every request from two injected dependencies.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryStoreFactory
import ua.midanor.b2b.feature_orders_kmm.mapper.HistoryMapper

/**
 * DI for history screen (KMM).
 */
val orderHistoryModule = module {
    factory<HistoryMapper> {
        HistoryMapper(
            get(),
            get(),
        )
    }
    factory {
        OrderHistoryStoreFactory(
            get(),
            get(),
        )
    }
}
