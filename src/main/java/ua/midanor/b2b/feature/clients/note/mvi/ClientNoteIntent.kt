/*
 * Lists the user intents: typing a new note and pressing save.
 */
package ua.midanor.b2b.feature.clients.note.mvi

sealed class ClientNoteIntent {
    data class OnNoteChanged(val note: String) : ClientNoteIntent()
    data object SaveNoteClicked : ClientNoteIntent()
}
