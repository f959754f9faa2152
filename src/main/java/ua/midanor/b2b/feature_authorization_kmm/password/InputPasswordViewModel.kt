/*
 * Adapts the password MVI store to the shared view model contract. Store state is mapped to UI
 * state, store labels pass through as one-off actions, and UI events go to the store unchanged as
 * intents.
 */
package ua.midanor.b2b.feature_authorization_kmm.password

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_authorization_kmm.mapper.mapToUi
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordUiState
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordIntent
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordLabel
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordStore

class InputPasswordViewModel(
    private val store: InputPasswordStore,
) : BaseViewModel<InputPasswordIntent, InputPasswordUiState, InputPasswordLabel>() {

    /**
     * Emits a freshly mapped UI state each time the store's state flow emits.
     */
    override val viewState: Flow<InputPasswordUiState> =
        store.stateFlow.map { state -> state.mapToUi() }

    override val actions: Flow<InputPasswordLabel> = store.labels

    override fun obtainEvent(event: InputPasswordIntent) {
        store.accept(event)
    }

}
