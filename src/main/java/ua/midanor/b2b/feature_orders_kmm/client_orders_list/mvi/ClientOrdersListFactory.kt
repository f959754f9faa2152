/*
 * Builds a store for one client's order list with MVIKotlin. The state starts from the given
 * client id, and the bootstrapper sends the Init action to the executor when the store starts. The
 * executor works with the orders repository and the updated order id provider and sends messages.
 * The reducer turns those messages into new state.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository
import ua.midanor.b2b.feature_orders_kmm.source.provider.UpdatedOrderIdProvider

/**
 * Фабрика для Стора отвечает за сборку всех этих компонентов в единое Сердце, которое будет реагировать на события.
 */
class ClientOrdersListFactory(
    private val storeFactory: StoreFactory,
    private val ordersRepository: OrdersRepository,
    private val updatedOrderIdProvider: UpdatedOrderIdProvider,
) {

    /**
     * Each call returns a new store for one client. The executor factory lambda builds an executor
     * that uses the shared repository and provider. The anonymous object only hands every Store
     * member on to the created store.
     */
    @Suppress("MagicNumber", "MaxLineLength")
    fun create(clientId: Long): Store<ClientOrdersListIntent, ClientOrdersListState, ClientOrdersListLabel> =
        object : Store<ClientOrdersListIntent, ClientOrdersListState, ClientOrdersListLabel> by storeFactory.create(
            name = "ClientOrdersListStore",
            initialState = ClientOrdersListState(
                clientId = clientId
            ),
            bootstrapper = SimpleBootstrapper(ClientOrdersListAction.Init),
            executorFactory = {
                ClientOrdersListExecutor(
                    ordersRepository = ordersRepository,
                    updatedOrderIdProvider = updatedOrderIdProvider,
                )
            },
            reducer = ClientOrdersListReducer()
        ) {}
}
