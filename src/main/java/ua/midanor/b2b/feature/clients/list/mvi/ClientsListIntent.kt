/*
 * Closed set of clients list intents covering search, refresh, navigation, paging and client
 * changes; because the class is sealed, a when over it can match every case without an else
 * branch.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientsListIntent {
    // Поиск
    data class Search(val query: String) : ClientsListIntent()
    data object OpenSearch : ClientsListIntent()
    data object ClearSearch : ClientsListIntent()

    // Обновление
    data object RefreshByPull : ClientsListIntent()
    data object Reload : ClientsListIntent()

    data object AddClientClick : ClientsListIntent()
    data object TutorialClick : ClientsListIntent()

    data object OnBackPressed : ClientsListIntent()
    data class OnClientClick(val id: Long) : ClientsListIntent()
    data object LoadMore : ClientsListIntent()

    /**
     * These two carry a whole ClientDomain, while OnClientClick passes only the Long id.
     */
    data class AddNewClient(val client: ClientDomain) : ClientsListIntent()
    data class UpdateClient(val client: ClientDomain) : ClientsListIntent()
}
