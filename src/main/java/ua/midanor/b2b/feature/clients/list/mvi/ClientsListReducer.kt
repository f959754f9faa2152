/*
 * Turns each message into a new immutable state by copying only the fields it affects. Closing
 * search resets both the query and the enabled flag. Showing clients also ends the pull-to-refresh
 * loader.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class ClientsListReducer :
    Reducer<ClientsListState, ClientsListMessage> {
    override fun ClientsListState.reduce(msg: ClientsListMessage): ClientsListState =
        when (msg) {
            is ClientsListMessage.ShowLoading -> this.copy(screenDataState = ClientsListDataState.FullScreenLoader)

            is ClientsListMessage.ShowPullToRefresh -> this.copy(showSwipeToRefreshLoader = true)

            is ClientsListMessage.CloseSearch -> this.copy(searchState = SearchState())

            is ClientsListMessage.OpenSearch -> this.copy(searchState = this.searchState.copy(isEnabled = true))

            is ClientsListMessage.Search -> this.copy(searchState = this.searchState.copy(query = msg.query))

            is ClientsListMessage.ShowError -> this.copy(screenDataState = ClientsListDataState.Error(msg.error))

            is ClientsListMessage.Display -> {
                // Duplicate ids are dropped, keeping the first client per id in list order, and
                // the swipe loader is cleared for every outcome.
                this.copy(
                    screenDataState = when {
                        msg.clients.isNotEmpty() -> ClientsListDataState.Content
                        // An empty result counts as an empty search only while a query is set. For
                        // example, query "ab" with no clients gives EmptySearchResult, while a
                        // blank query gives EmptyScreen.
                        this.searchState.query.isNotEmpty() -> ClientsListDataState.EmptySearchResult
                        else -> ClientsListDataState.EmptyScreen
                    },
                    clients = msg.clients.distinctBy { it.id },
                    showSwipeToRefreshLoader = false
                )
            }

            is ClientsListMessage.ShowTooltip -> this.copy(showToolTip = msg.showTooltip)

            is ClientsListMessage.UpdatePagination -> this.copy(pagination = msg.pagination)
        }
}
