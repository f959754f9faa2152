/*
 * Builds one ClientNoteStore per client payload. The state starts from the payload's client, and
 * the bootstrapper sends Init with that payload as the first action. ClientNoteExecutor then works
 * through the repository, and ClientNoteReducer applies its messages.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

class ClientNoteStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: ClientsRepository
) {
    fun create(payload: ClientsBasePayload.ClientNotePayload): ClientNoteStore {
        // The anonymous object delegates to the store that storeFactory creates, so the result has
        // the ClientNoteStore type.
        return object : ClientNoteStore by storeFactory.create(
            name = "ClientNoteStore",
            initialState = ClientNoteState(client = payload.client),
            bootstrapper = SimpleBootstrapper(ClientNoteAction.Init(payload)),
            executorFactory = { ClientNoteExecutor(repository) },
            reducer = ClientNoteReducer()
        ) {}
    }
}
