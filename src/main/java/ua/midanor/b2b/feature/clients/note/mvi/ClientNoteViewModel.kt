/*
 * Adapts ClientNoteStore to BaseViewModel. UI events go straight to the store as intents, store
 * state is mapped to ClientNoteUiState for the view, and store labels pass through unchanged as
 * actions.
 */
package ua.midanor.b2b.feature.clients.note.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.clients.note.mapper.mapToUi
import ua.midanor.b2b.feature.clients.note.mvi.models.ClientNoteUiState

class ClientNoteViewModel(
    private val store: ClientNoteStore
) : BaseViewModel<ClientNoteIntent, ClientNoteUiState, ClientNoteLabel>() {

    /**
     * stateFlow holds the current state, so a new collector gets a mapped UI state at once.
     */
    override val viewState: Flow<ClientNoteUiState> = store.stateFlow
        .map { it.mapToUi() }

    override val actions: Flow<ClientNoteLabel> = store.labels

    override fun obtainEvent(event: ClientNoteIntent) {
        store.accept(event)
    }
}
