package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class ClientOrdersListReducer : Reducer<ClientOrdersListState, ClientOrdersListMessage> {
    /**
     * Only ShowError and Display clear isRefreshing. ShowLoading leaves it unchanged. ShowError
     * keeps the previous orders list. UpdatePagination changes pagination alone.
     */
    override fun ClientOrdersListState.reduce(msg: ClientOrdersListMessage): ClientOrdersListState = when (msg) {
        is ClientOrdersListMessage.ShowLoading ->
            copy(dataState = ClientOrdersListDataState.FullScreenLoader)

        is ClientOrdersListMessage.ShowPullToRefresh ->
            copy(isRefreshing = true)

        is ClientOrdersListMessage.ShowError ->
            copy(dataState = ClientOrdersListDataState.Error(msg.error), isRefreshing = false)

        is ClientOrdersListMessage.Display ->
            copy(dataState = ClientOrdersListDataState.Content, orders = msg.orders, isRefreshing = false)

        is ClientOrdersListMessage.UpdatePagination ->
            copy(pagination = msg.pagination)
    }
}
