/*
 * Holds the whole clients-list screen state. Its defaults describe a first load: full-screen
 * loader, no clients, default pagination and search, and tooltip and swipe loader hidden.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_kmm.pagination.Pagination

data class ClientsListState(
    val screenDataState: ClientsListDataState = ClientsListDataState.FullScreenLoader,
    val clients: List<ClientDomain> = emptyList(),
    val pagination: Pagination = Pagination.DEFAULT,
    val searchState: SearchState = SearchState(),
    val screenType: ScreenType = ScreenType.DEFAULT,
    val showToolTip: Boolean = false,
    val showSwipeToRefreshLoader: Boolean = false,
)
