/*
 * Creates a ClientDetailsStore for each payload by delegating to an MVIKotlin store. Its
 * bootstrapper sends Init with that payload, so button setup and loading begin when the store
 * initializes.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

internal class ClientDetailsFactory(
    private val storeFactory: StoreFactory,
    private val clientsRepository: ClientsRepository,
) {

    fun create(payload: ClientsBasePayload.ClientDetailsPayload): ClientDetailsStore =
        object :
            ClientDetailsStore,
            Store<ClientDetailsIntent, ClientDetailsState, ClientDetailsLabel> by storeFactory.create(
                name = "ClientDetailsStore",
                initialState = ClientDetailsState(),
                bootstrapper = SimpleBootstrapper(ClientDetailsAction.Init(payload)),
                executorFactory = { ClientDetailsExecutor(clientsRepository) },
                reducer = ClientDetailsReducer(),
            ) {}
}
