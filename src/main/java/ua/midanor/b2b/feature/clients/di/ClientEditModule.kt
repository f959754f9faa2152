/*
 * Registers Koin bindings that build a new ClientEditStore on each request from the caller's edit
 * payload via ClientEditFactory.
 */
package ua.midanor.b2b.feature.clients.di

import org.koin.dsl.module
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditFactory
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditStore
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

val clientEditModule = module {
    factory { ClientEditFactory(get(), get(), get()) }

    // The edit payload must be passed as a Koin parameter.
    factory<ClientEditStore> { (payload: ClientsBasePayload.ClientEditPayload) ->
        get<ClientEditFactory>().create(payload)
    }
}
