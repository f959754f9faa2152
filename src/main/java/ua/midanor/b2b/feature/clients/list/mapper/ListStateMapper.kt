/*
 * Turns the clients list screen state into its UI state. Client rows, the data state and the
 * search state each go through their own mapper, while pagination and the flags pass through
 * unchanged.
 */
package ua.midanor.b2b.feature.clients.list.mapper

import kotlinx.collections.immutable.toImmutableList
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListDataState
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListState
import ua.midanor.b2b.feature.clients.list.mvi.ScreenType
import ua.midanor.b2b.feature.clients.list.mvi.SearchState
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListDataUiState
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState
import ua.midanor.b2b.feature.clients.list.mvi.model.SearchUiState

/**
 * The same isProm value is applied to every client row. Long-press is enabled only when the screen
 * type is DEFAULT.
 */
fun ClientsListState.toUiModel(
    isProm: Boolean,
) = ClientsListUiState(
    screenUiDataState = screenDataState.toUiModel(),
    clients = clients.map { client ->
        client.toListUiModelMapper(isProm = isProm)
    }.toImmutableList(),
    pagination = pagination,
    searchState = searchState.toUiModel(),
    showToolTip = showToolTip,
    showSwipeToRefreshLoader = showSwipeToRefreshLoader,
    isLongClickEnabled = screenType == ScreenType.DEFAULT,
)

internal fun ClientsListDataState.toUiModel(): ClientsListDataUiState {
    // Each data state maps one-to-one to its UI counterpart, and only Error carries data,
    // converted by mapToDefaultPromError.
    return when (this) {
        is ClientsListDataState.Error -> ClientsListDataUiState.Error(error.mapToDefaultPromError())
        ClientsListDataState.Content -> ClientsListDataUiState.Content
        ClientsListDataState.EmptyScreen -> ClientsListDataUiState.EmptyScreen
        ClientsListDataState.EmptySearchResult -> ClientsListDataUiState.EmptySearchResult
        ClientsListDataState.FullScreenLoader -> ClientsListDataUiState.FullScreenLoader
    }
}

/**
 * Copies the enabled flag and the query unchanged.
 */
internal fun SearchState.toUiModel(): SearchUiState {
    return SearchUiState(
        isEnabled = isEnabled,
        query = query,
    )
}
