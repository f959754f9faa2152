/*
 * Builds the clients list store through MVIKotlin's StoreFactory, wiring ClientsListExecutor and
 * ClientsListReducer with a bootstrapper that sends Init once, so each new store starts loading
 * straight away. The payload only decides whether the screen starts as a selector or as the
 * default list.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

class ClientsListFactory(
    private val storeFactory: StoreFactory,
    private val clientsRepository: ClientsRepository,
) {

    fun create(
        payload: ClientsBasePayload.ClientsListPayload,
    ): ClientsListStore = object : ClientsListStore, Store<ClientsListIntent, ClientsListState, ClientsListLabel> by storeFactory.create(
        name = "ClientsListStore",
        initialState = ClientsListState(
            screenType = if (payload.isSelectorScreenType) ScreenType.SELECTOR else ScreenType.DEFAULT,
        ),
        bootstrapper = SimpleBootstrapper(ClientsListAction.Init),
        executorFactory = { ClientsListExecutor(clientsRepository) },
        reducer = ClientsListReducer(),
    ) {}
}
