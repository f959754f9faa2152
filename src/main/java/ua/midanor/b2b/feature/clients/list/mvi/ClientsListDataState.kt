/*
 * Screen data states for the clients list, each mapped one-to-one to a UI state, where only Error
 * holds a domain error.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientsListDataState {
    data object FullScreenLoader : ClientsListDataState()
    data object Content : ClientsListDataState()
    data object EmptyScreen : ClientsListDataState()
    data object EmptySearchResult : ClientsListDataState()
    data class Error(val error: DomainError) : ClientsListDataState()
}
