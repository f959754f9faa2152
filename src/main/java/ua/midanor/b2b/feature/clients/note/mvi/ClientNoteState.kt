/*
 * Immutable state of the client note screen: the client, its loading and error status, and
 * noteLimit, which defaults to 300.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_network.domain.DomainError

data class ClientNoteState(
    val client: ClientDomain,
    val isLoading: Boolean = false,
    val error: DomainError? = null,
    val noteLimit: Int = 300
)
