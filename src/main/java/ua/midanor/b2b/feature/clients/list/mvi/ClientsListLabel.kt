/*
 * Sealed set of one-off clients list outcomes: navigation, handing back a client, and errors
 * wrapped as DomainError.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientsListLabel {
    data object NavigateBack : ClientsListLabel()

    /**
     * Returns the whole ClientDomain, whereas opening details needs only its id.
     */
    data class ReturnResult(val client: ClientDomain) : ClientsListLabel()

    data object OpenAddNewClientScreen : ClientsListLabel()
    data class OpenClientDetailsScreen(val id: Long) : ClientsListLabel()

    data class ShowError(val error: DomainError) : ClientsListLabel()
}
