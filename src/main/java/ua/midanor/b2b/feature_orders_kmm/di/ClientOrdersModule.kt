/*
 * Koin module that builds a new ClientOrdersListFactory on every request, resolving its three
 * arguments by type.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListFactory

val clientOrdersModule: Module = module {
    factory {
        ClientOrdersListFactory(
            get(),
            get(),
            get(),
        )
    }
}
