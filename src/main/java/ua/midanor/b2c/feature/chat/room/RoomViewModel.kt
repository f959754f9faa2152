/*
 * Adapts a RoomStore to the Android ViewModel lifecycle. Store states are mapped to RoomUiState
 * for rendering, labels are passed through unchanged, and UI intents are forwarded to the store.
 * The store is disposed when the ViewModel is cleared.
 */
package ua.midanor.b2c.feature.chat.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ua.midanor.b2c.feature.chat.room.mappers.toUiState
import ua.midanor.b2c.feature.chat.room.models.RoomUiState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomStore

class RoomViewModel(private val store: RoomStore) : ViewModel() {

    /**
     * UI state для рендеринга.
     *
     * Derived из RoomState через mapper.
     */
    val state: StateFlow<RoomUiState> = store.stateFlow
        .map { it.toUiState() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, RoomUiState())

    val labels: Flow<RoomLabels> = store.labels

    override fun onCleared() {
        super.onCleared()
        // The store lives exactly as long as this ViewModel, so it is disposed only here.
        store.dispose()
    }

    fun obtainIntent(intent: RoomIntent) {
        store.accept(intent)
    }
}
