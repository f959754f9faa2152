/*
 * Connects the client-edit store to BaseViewModel. Each event is passed to the store unchanged,
 * and every state emission is mapped to ClientEditUiState. Labels pass straight through as one-off
 * actions.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.clients.edit.mapper.mapToUi
import ua.midanor.b2b.feature.clients.edit.mvi.models.ClientEditUiState

class ClientEditViewModel(
    private val store: ClientEditStore,
) : BaseViewModel<ClientEditIntent, ClientEditUiState, ClientEditLabel>() {

    override val viewState: Flow<ClientEditUiState> = store.stateFlow.map { it.mapToUi() }

    override val actions: Flow<ClientEditLabel> = store.labels

    override fun obtainEvent(event: ClientEditIntent) {
        store.accept(event)
    }

}
