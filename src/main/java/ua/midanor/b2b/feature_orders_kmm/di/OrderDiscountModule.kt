/*
 * Koin bindings for the discount screen: a store factory built from five injected dependencies,
 * and a new store created from it per request.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountStore
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountStoreFactory

/**
 * DI for order discount screen (KMM).
 */
val orderDiscountModule = module {
    factory {
        OrderDiscountStoreFactory(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Callers must pass an OrderDiscountPayload as the first parameter, for example with
    // parametersOf, or resolution fails.
    factory<OrderDiscountStore> { params ->
        val payload: OrderDiscountPayload = params.elementAt(0, OrderDiscountPayload::class)
        get<OrderDiscountStoreFactory>().create(payload)
    }
}
