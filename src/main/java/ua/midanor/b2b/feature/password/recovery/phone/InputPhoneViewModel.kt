/*
 * Connects an InputPhoneStore to the BaseViewModel contract. Screen intents go straight into the
 * store, store states are mapped to UI state, and store labels pass through unchanged as one-off
 * actions.
 */
package ua.midanor.b2b.feature.password.recovery.phone

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.password.recovery.phone.mapper.mapToUi
import ua.midanor.b2b.feature.password.recovery.phone.models.InputPhoneUiState
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneIntent
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneLabel
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneStore

class InputPhoneViewModel(
    private val store: InputPhoneStore
) : BaseViewModel<InputPhoneIntent, InputPhoneUiState, InputPhoneLabel>() {
    /**
     * Each emitted store state goes through mapToUi, so collectors see only InputPhoneUiState.
     */
    override val viewState: Flow<InputPhoneUiState> = store.states.map { it.mapToUi() }
    override val actions: Flow<InputPhoneLabel> = store.labels

    /**
     * Passes every intent to the store unfiltered, so all handling lives in the store.
     */
    override fun obtainEvent(event: InputPhoneIntent) {
        store.accept(event)
    }
}
