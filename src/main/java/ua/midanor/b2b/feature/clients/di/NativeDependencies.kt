/*
 * Adds Koin factory definitions for four clients view models, each keyed by its own payload
 * subtype as the injected parameter. The payload is forwarded to the matching store, so each
 * store, or for notes its factory, must also be resolvable from the container.
 */
package ua.midanor.b2b.feature.clients.di

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsStore
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsViewModel
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditStore
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditViewModel
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListStore
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteStoreFactory
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteViewModel
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

fun Module.nativeDependencies() {

    // The list store comes from the clientsModule definition, which expects this same payload
    // parameter.
    factory { (payload: ClientsBasePayload.ClientsListPayload) ->
        ClientsListViewModel(
            store = get<ClientsListStore> { parametersOf(payload) },
            configProvider = get<BuildConfigProvider>()
        )
    }

    factory { (payload: ClientsBasePayload.ClientEditPayload) ->
        ClientEditViewModel(
            store = get<ClientEditStore> { parametersOf(payload) }
        )
    }


    // Factory scope means every lookup yields a new view model and a new store.
    factory { (payload: ClientsBasePayload.ClientDetailsPayload) ->
        ClientDetailsViewModel(
            store = get<ClientDetailsStore> { parametersOf(payload) },
            buildConfigProvider = get<BuildConfigProvider>()
        )
    }

    // Unlike the others, the note store comes from its factory's create call instead of a
    // parameterized store definition.
    factory { (payload: ClientsBasePayload.ClientNotePayload) ->
        ClientNoteViewModel(
            store = get<ClientNoteStoreFactory>().create(payload)
        )
    }
}
