/*
 * Registers Koin bindings that build a new ClientDetailsStore on each request by passing the
 * caller's details payload to ClientDetailsFactory.
 */
package ua.midanor.b2b.feature.clients.di

import org.koin.dsl.module
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsFactory
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsStore
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

val clientDetailsModule = module {
    factory { ClientDetailsFactory(get(), get()) }

    // Callers must supply the details payload as a Koin parameter when resolving the store.
    factory<ClientDetailsStore> { (payload: ClientsBasePayload.ClientDetailsPayload) ->
        get<ClientDetailsFactory>().create(payload)
    }
}
