/*
 * Defines the messages the clients-list reducer turns into new state: loading and refresh loaders,
 * search open, close and query, errors, loaded clients, tooltip visibility and pagination.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientsListMessage {

    data object ShowLoading : ClientsListMessage()

    data object ShowPullToRefresh : ClientsListMessage()

    data object CloseSearch : ClientsListMessage()

    data object OpenSearch : ClientsListMessage()

    data class Search(val query: String) : ClientsListMessage()

    data class ShowError(val error: DomainError) : ClientsListMessage()

    /**
     * Carries the clients to show; the reducer removes duplicate ids and derives the content or
     * empty state from them.
     */
    data class Display(val clients: List<ClientDomain>) : ClientsListMessage()

    data class ShowTooltip(val showTooltip: Boolean) : ClientsListMessage()

    data class UpdatePagination(val pagination: Pagination) : ClientsListMessage()

}
