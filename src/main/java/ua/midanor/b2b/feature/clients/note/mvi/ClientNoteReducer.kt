/*
 * Turns each ClientNoteMessage into a new ClientNoteState copy, leaving every field that the
 * message does not name unchanged.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class ClientNoteReducer : Reducer<ClientNoteState, ClientNoteMessage> {
    override fun ClientNoteState.reduce(msg: ClientNoteMessage): ClientNoteState {
        // Display also clears any earlier error, while ShowError and ShowLoading each change only
        // their own field.
        return when (msg) {
            is ClientNoteMessage.Display -> copy(client = client.copy(note = msg.note), error = null)
            is ClientNoteMessage.ShowError -> copy(error = msg.error)
            is ClientNoteMessage.ShowLoading -> copy(isLoading = msg.isLoading)
        }
    }
}
