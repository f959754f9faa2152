/*
 * Defines the outward event carrying the client returned by a successful save.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientNoteLabel {
    data class UpdateClient(val client: ClientDomain) : ClientNoteLabel()
}
