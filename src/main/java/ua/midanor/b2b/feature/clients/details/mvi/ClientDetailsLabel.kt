/*
 * Defines the closed set of one-off navigation labels; all but OpenClientsListScreen carry a
 * client or its id as input for the target.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientDetailsLabel {

    data object OpenClientsListScreen : ClientDetailsLabel()

    data class OpenCreateOrderScreen(val clientId: Long) : ClientDetailsLabel()

    data class OpenEditClientScreen(val client: ClientDomain) : ClientDetailsLabel()

    data class OpenEditClientEmailScreen(val client: ClientDomain) : ClientDetailsLabel()

    data class OpenOrderListScreen(val clientId: Long) : ClientDetailsLabel()

    data class OpenNoteScreen(val client: ClientDomain) : ClientDetailsLabel()

    /**
     * The client is nullable, so going back may carry no client.
     */
    data class NavigateBack(val client: ClientDomain?) : ClientDetailsLabel()
}
