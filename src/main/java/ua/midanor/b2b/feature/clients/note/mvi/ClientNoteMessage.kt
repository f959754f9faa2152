/*
 * Lists the state changes the executor dispatches: new note text, the loading flag and a domain
 * error.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientNoteMessage {
    data class Display(val note: String) : ClientNoteMessage()
    data class ShowLoading(val isLoading: Boolean) : ClientNoteMessage()
    data class ShowError(val error: DomainError) : ClientNoteMessage()
}
