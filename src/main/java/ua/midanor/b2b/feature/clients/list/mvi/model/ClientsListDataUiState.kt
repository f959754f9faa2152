/*
 * Picks the single body the clients list screen shows: a loader, one of two empty states, the
 * content, or an error that carries its PromError.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

import ua.midanor.b2b.core_ui.errors.PromError

sealed class ClientsListDataUiState {
    data object EmptyScreen : ClientsListDataUiState()
    data object EmptySearchResult : ClientsListDataUiState()
    data object Content : ClientsListDataUiState()
    data object FullScreenLoader : ClientsListDataUiState()
    data class Error(val error: PromError) : ClientsListDataUiState()
}
