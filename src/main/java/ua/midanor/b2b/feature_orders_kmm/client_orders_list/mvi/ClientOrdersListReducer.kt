/*
 * Turns each message into a copy of the state and changes only the fields that message deals with.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class ClientOrdersListReducer : Reducer<ClientOrdersListState, ClientOrdersListMessage> {
    /**
     * ShowError and Display both turn off the pull-to-refresh flag, but ShowLoading leaves it as
     * it is. ShowPullToRefresh keeps screenDataState, so the content stays on screen while it
     * reloads. UpdatePagination changes only pagination.
     */
    override fun ClientOrdersListState.reduce(msg: ClientOrdersListMessage): ClientOrdersListState = when (msg) {
        is ClientOrdersListMessage.ShowLoading ->
            copy(screenDataState = ClientOrdersListDataState.FullScreenLoader)

        is ClientOrdersListMessage.ShowPullToRefresh ->
            copy(showSwipeToRefreshLoader = true)

        is ClientOrdersListMessage.ShowError ->
            copy(screenDataState = ClientOrdersListDataState.Error(msg.error), showSwipeToRefreshLoader = false)

        is ClientOrdersListMessage.Display ->
            copy(screenDataState = ClientOrdersListDataState.Content, ordersBlock = msg.orders, showSwipeToRefreshLoader = false)

        is ClientOrdersListMessage.UpdatePagination ->
            copy(pagination = msg.pagination)
    }
}
