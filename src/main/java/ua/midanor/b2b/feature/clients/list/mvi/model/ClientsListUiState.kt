/*
 * Holds the whole clients list screen state in one immutable value, changed only by copying. The
 * defaults describe the first frame: a full-screen loader, no clients, default pagination, search
 * off, no tooltip or refresh loader, and long clicks enabled.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ua.midanor.b2b.core_kmm.pagination.Pagination

data class ClientsListUiState(
    val screenUiDataState: ClientsListDataUiState = ClientsListDataUiState.FullScreenLoader,
    val clients: ImmutableList<ClientUiListModel> = persistentListOf(),
    val pagination: Pagination = Pagination.DEFAULT,
    val searchState: SearchUiState = SearchUiState(),
    val showToolTip: Boolean = false,
    val showSwipeToRefreshLoader: Boolean = false,
    val isLongClickEnabled: Boolean = true
)
