/*
 * Defines the store's startup actions; Init carries the client note payload.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

sealed class ClientNoteAction {
    data class Init(val payload: ClientsBasePayload.ClientNotePayload) : ClientNoteAction()
}
