/*
 * Koin definitions for the clients list store, plus the view model definitions added by
 * nativeDependencies.
 */
package ua.midanor.b2b.feature.clients.di

import org.koin.dsl.module
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListFactory
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListStore
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

val clientsModule = module {
    factory { ClientsListFactory(get(), get()) }

    // Each lookup takes a list payload parameter and builds the store through a fresh
    // ClientsListFactory.
    factory<ClientsListStore> { (payload: ClientsBasePayload.ClientsListPayload) ->
        get<ClientsListFactory>().create(payload)
    }

    nativeDependencies()
}
