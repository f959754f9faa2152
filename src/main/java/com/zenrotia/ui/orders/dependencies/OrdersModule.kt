/*
 * Registers Koin singletons for the orders and order-details routers, each built from one injected
 * dependency and resolvable by its router interface.
 */
package com.zenrotia.ui.orders.dependencies

import com.zenrotia.ui.router.OrderDetailsRouterImpl
import com.zenrotia.ui.router.OrdersRouterImpl
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.di.OrderDetailsRouter
import ua.midanor.b2b.feature_orders_kmm.di.OrdersRouter

val ordersNavigationModule = module {
    single { OrdersRouterImpl(get()) } bind OrdersRouter::class
    single { OrderDetailsRouterImpl(get()) } bind OrderDetailsRouter::class
}
