/*
 * Connects CreatePasswordStore to BaseViewModel. Screen events go straight into the store. Store
 * states are mapped to CreatePasswordUiState with mapToUi, and store labels pass through unchanged
 * as one-off actions.
 */
package ua.midanor.b2b.feature.password.recovery.create_password

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.password.recovery.create_password.mapper.mapToUi
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordUiState
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordIntent
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordLabel
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordStore

class CreatePasswordViewModel(
    private val store: CreatePasswordStore,
) : BaseViewModel<CreatePasswordIntent, CreatePasswordUiState, CreatePasswordLabel>() {

    /**
     * Each store state is mapped again when it is emitted; no mapping happens until the flow is
     * collected.
     */
    override val viewState: Flow<CreatePasswordUiState> = store.states.map { it.mapToUi() }

    override val actions: Flow<CreatePasswordLabel> = store.labels

    override fun obtainEvent(event: CreatePasswordIntent) {
        store.accept(event)
    }
}
