/*
 * Builds the edit-client MVI store for one payload. storeFactory.create is given an initial empty
 * state, a bootstrapper, an executor factory and ClientEditReducer. The returned object is a
 * ClientEditStore that delegates every Store call to the created store.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

internal class ClientEditFactory(
    private val storeFactory: StoreFactory,
    private val clientsRepository: ClientsRepository,
    private val phoneMaskProvider: PhoneMaskProvider
) {

    /**
     * The SimpleBootstrapper sends Init(payload) when the store starts, which is how the payload
     * reaches executeAction. Each call builds a separate store with its own executor.
     */
    fun create(payload: ClientsBasePayload.ClientEditPayload): ClientEditStore =
        object : ClientEditStore, Store<ClientEditIntent, ClientEditState, ClientEditLabel> by storeFactory.create(
            name = "ClientEditStore",
            initialState = ClientEditState(),
            bootstrapper = SimpleBootstrapper(ClientEditAction.Init(payload)),
            executorFactory = {
                ClientEditExecutor(
                    clientsRepository = clientsRepository,
                    phoneMaskProvider = phoneMaskProvider
                )
            },
            reducer = ClientEditReducer()
        ) {}

}
