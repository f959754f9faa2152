/*
 * Drives the clients list screen's store: it turns intents and the startup action into reducer
 * messages and one-off labels, and it fetches pages of clients from ClientsRepository. Reloads,
 * pull-to-refresh, search changes and closing a non-empty search all go through loadClients, which
 * resets pagination and replaces the list. LoadMore first moves the page forward in state and then
 * appends. Fetch coroutines read the page and query from state() when they run, so the messages
 * dispatched before them decide what is requested. On a selector screen a clicked client comes
 * back as a result label instead of opening its details.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.clients.domain.tooltips.ClientsListTooltipSettings
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.ext.replace
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError

/**
 * Page size sent to the repository, and the threshold for spotting the last page: a response with
 * fewer than 20 items ends pagination.
 */
private const val PAGE_LIMIT = 20

class ClientsListExecutor(
    private val clientsRepository: ClientsRepository,
) : CoroutineExecutor<ClientsListIntent, ClientsListAction, ClientsListState, ClientsListMessage, ClientsListLabel>() {

    override fun executeIntent(intent: ClientsListIntent) {
        when (intent) {
            ClientsListIntent.Reload -> loadClients()
            ClientsListIntent.LoadMore -> {
                // Only an IDLE pagination may start a new page. LOADING blocks a duplicate request
                // while one runs, and END_OF_PAGINATION and ERROR ignore the intent.
                when (state().pagination.state) {
                    Pagination.State.IDLE -> dispatch(
                        ClientsListMessage.UpdatePagination(
                            Pagination(state().pagination.page + 1, Pagination.State.LOADING),
                        ),
                    )
                    Pagination.State.LOADING, Pagination.State.END_OF_PAGINATION, Pagination.State.ERROR -> return
                }

                // Appends rather than replaces, and the page was already moved forward just above:
                // for example, page 2 IDLE becomes page 3 LOADING, and page 3 is requested.
                loadClients(false)
            }
            ClientsListIntent.RefreshByPull -> {
                dispatch(ClientsListMessage.ShowPullToRefresh)
                loadClients()
            }
            ClientsListIntent.OnBackPressed -> {
                if (!state().searchState.isEnabled) {
                    publish(ClientsListLabel.NavigateBack)
                } else {
                    // Read before CloseSearch is dispatched, so it holds the query typed while
                    // search was open. An empty query means the list shown is already unfiltered
                    // and needs no reload.
                    val isSearching = state().searchState.query.isNotEmpty()
                    dispatch(ClientsListMessage.CloseSearch)
                    if (isSearching) {
                        // reload if the back button clicked after query input
                        dispatch(ClientsListMessage.ShowLoading)
                        loadClients()
                    }
                }
            }
            ClientsListIntent.OpenSearch -> dispatch(ClientsListMessage.OpenSearch)
            ClientsListIntent.ClearSearch -> {
                // The empty query goes into state first so that the reload that follows fetches
                // without a filter.
                dispatch(ClientsListMessage.Search(""))
                loadClients()
            }
            ClientsListIntent.AddClientClick -> publish(ClientsListLabel.OpenAddNewClientScreen)
            ClientsListIntent.TutorialClick -> {
                // Saves the dismissal so that Init will not show the tooltip again, then hides it
                // now.
                clientsRepository.setClientListTooltipSettings(ClientsListTooltipSettings(false))
                dispatch(ClientsListMessage.ShowTooltip(false))
            }
            is ClientsListIntent.Search -> {
                // The query is stored before loadClients because the fetch coroutine reads it from
                // state.
                dispatch(ClientsListMessage.ShowLoading)
                dispatch(ClientsListMessage.Search(intent.query))
                loadClients()
            }
            is ClientsListIntent.OnClientClick -> {
                if (state().screenType == ScreenType.SELECTOR) {
                    // Looks only among the clients already loaded; an id missing from the list
                    // publishes nothing.
                    state().clients.find { it.id == intent.id }?.let {
                        publish(ClientsListLabel.ReturnResult(it))
                    }
                } else {
                    publish(ClientsListLabel.OpenClientDetailsScreen(intent.id))
                }
            }
            is ClientsListIntent.UpdateClient -> {
                // In selector mode the given client is handed back as the result without a
                // refetch. Otherwise it is fetched again by id and swapped into the current list.
                if (state().screenType == ScreenType.SELECTOR) {
                    publish(ClientsListLabel.ReturnResult(intent.client))
                } else {
                    updateClient(intent.client.id, state().clients)
                }
            }
            is ClientsListIntent.AddNewClient -> {
                // The new client goes to the top of the loaded list locally, with no fetch and no
                // change to pagination.
                val clients = mutableListOf<ClientDomain>().apply {
                    add(intent.client)
                    addAll(state().clients)
                }
                dispatch(ClientsListMessage.Display(clients))
            }
        }
    }

    override fun executeAction(action: ClientsListAction) {
        when (action) {
            ClientsListAction.Init -> {
                dispatch(ClientsListMessage.ShowLoading)
                loadClients()
                // Dispatched right after the fetch is launched, without waiting for it. The
                // tooltip appears only when the stored setting allows it and the screen is not a
                // selector.
                dispatch(
                    ClientsListMessage.ShowTooltip(
                        clientsRepository.getClientListTooltipSettings()
                            .showTooltip && state().screenType == ScreenType.DEFAULT,
                    ),
                )
            }
        }
    }

    /**
     * With isReload true, pagination is reset and the fetched page replaces the list; with false,
     * the page LoadMore set is kept and the result is appended. A failed reload shows an error
     * through state, while a failed next page is published as a label and its page is rolled back.
     */
    private fun loadClients(isReload: Boolean = true) {
        if (isReload) {
            dispatch(ClientsListMessage.UpdatePagination(Pagination.DEFAULT))
        }

        scope.launch {
            val result = clientsRepository.fetchClients(
                page = state().pagination.page,
                perPageCount = PAGE_LIMIT,
                query = state().searchState.query,
            )
            if (result is Either.Failure) {
                val error = mapNetworkErrorToDomainError(result.error)
                when (isReload) {
                    true -> dispatch(ClientsListMessage.ShowError(error))
                    // Undoes the LoadMore advance: page 3 LOADING goes back to page 2 IDLE, so the
                    // next LoadMore asks for page 3 again.
                    false -> {
                        dispatch(
                            ClientsListMessage.UpdatePagination(
                                Pagination(state().pagination.page - 1, Pagination.State.IDLE),
                            ),
                        )
                        publish(ClientsListLabel.ShowError(error))
                    }
                }
            }

            if (result is Either.Success) {
                val clientsResult = result.value
                dispatch(
                    ClientsListMessage.UpdatePagination(
                        state().pagination.copy(
                            state = if (clientsResult.isEmpty() || clientsResult.size < PAGE_LIMIT) {
                                Pagination.State.END_OF_PAGINATION
                            } else {
                                Pagination.State.IDLE
                            },
                        ),
                    ),
                )
                val clients = when (isReload) {
                    true -> clientsResult
                    // Appends to whatever list is in state when the response arrives.
                    false -> state().clients + clientsResult
                }
                dispatch(ClientsListMessage.Display(clients))
            }
        }
    }

    /**
     * Fetches one client again and replaces the entry with the same id in the list passed in. On
     * failure it only publishes an error label and dispatches nothing.
     */
    private fun updateClient(clientId: Long, clients: List<ClientDomain>) {
        scope.launch {
            val result = clientsRepository.fetchClient(clientId = clientId)
            if (result is Either.Failure) {
                val error = mapNetworkErrorToDomainError(result.error)
                publish(ClientsListLabel.ShowError(error))
            }

            if (result is Either.Success) {
                val clientResult = result.value
                val updatedClients = clients.replace(clientResult) { oldClientModel ->
                    oldClientModel.id == clientResult.id
                }
                dispatch(ClientsListMessage.Display(updatedClients))
            }
        }
    }
}
