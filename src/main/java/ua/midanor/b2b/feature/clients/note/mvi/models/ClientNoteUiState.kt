/*
 * Immutable screen state for editing a client note, with a 300-character default limit.
 */
package ua.midanor.b2b.feature.clients.note.mvi.models

import ua.midanor.b2b.core_ui.errors.PromError

data class ClientNoteUiState(
    val isLoading: Boolean = false,
    val note: String = "",
    val error: PromError? = null,
    val noteLimit: Int = 300
)
