/*
 * Connects the MVI SettingsStore to the screen. Each store state is mapped to
 * SettingsScreenUiState through toUiState, store labels pass through unchanged as actions, and UI
 * intents go back into the store.
 */
package ua.midanor.b2b.feature.settings.main

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent
import ua.midanor.b2b.feature.settings.main.mvi.SettingsLabel
import ua.midanor.b2b.feature.settings.main.mvi.SettingsScreenUiState
import ua.midanor.b2b.feature.settings.main.mvi.SettingsStore
import ua.midanor.b2b.feature.settings.main.mvi.toUiState

class SettingsViewModel(private val store: SettingsStore) :
    BaseViewModel<SettingsIntent, SettingsScreenUiState, SettingsLabel>() {

    override val viewState: Flow<SettingsScreenUiState> = store.states.map { it.toUiState() }

    override val actions: Flow<SettingsLabel> = store.labels

    /**
     * Intents are passed to the store as-is; any reducing or side effects happen inside
     * SettingsStore.
     */
    override fun obtainEvent(event: SettingsIntent) {
        store.accept(event)
    }

}
