/*
 * Holds the results that clients screens hand back through the shared back stack. Every case
 * carries the affected ClientDomain, so a receiver can read client without first checking which
 * case arrived.
 */
package ua.midanor.b2b.feature.clients.navigation.models

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientsNavigationResult(
    open val client: ClientDomain
) {
    data class NewClientResult(override val client: ClientDomain) : ClientsNavigationResult(client)
    data class ClientNoteResult(override val client: ClientDomain) : ClientsNavigationResult(client)
    data class ClientSelectorResult(override val client: ClientDomain) : ClientsNavigationResult(client)
    data class ClientEditResult(override val client: ClientDomain) : ClientsNavigationResult(client)
}
