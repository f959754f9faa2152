/*
 * Converts the store's ClientNoteState into ClientNoteUiState by copying the loading flag and note
 * limit, turning a missing note into an empty string and mapping any error for display.
 */
package ua.midanor.b2b.feature.clients.note.mapper

import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteState
import ua.midanor.b2b.feature.clients.note.mvi.models.ClientNoteUiState

fun ClientNoteState.mapToUi(): ClientNoteUiState {
    return ClientNoteUiState(
        isLoading = isLoading,
        note = client.note ?: "",
        error = error?.mapToDefaultPromError(),
        noteLimit = noteLimit
    )
}
