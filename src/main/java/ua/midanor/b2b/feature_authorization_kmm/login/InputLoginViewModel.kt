/*
 * Connects an MVIKotlin store to the shared view-model contract. Intents go into the store, the
 * store's state is mapped to UI state, and the store's labels pass through unchanged as one-off
 * actions.
 */
package ua.midanor.b2b.feature_authorization_kmm.login

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_authorization_kmm.login.models.InputLoginUiState
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginIntent
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginLabel
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginStore
import ua.midanor.b2b.feature_authorization_kmm.mapper.mapToUi

class InputLoginViewModel(
    private val store: InputLoginStore
) : BaseViewModel<InputLoginIntent, InputLoginUiState, InputLoginLabel>() {

    override val viewState: Flow<InputLoginUiState> = store
        .stateFlow
        .map {
            // Every state the store emits is converted by mapToUi before it reaches collectors of
            // viewState.
            it.mapToUi()
        }

    override val actions: Flow<InputLoginLabel> = store.labels

    override fun obtainEvent(event: InputLoginIntent) {
        // Events are forwarded unchanged, and the store decides how each intent changes state or
        // emits labels.
        store.accept(event)
    }
}
