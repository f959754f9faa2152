/*
 * Connects a RoomListStore to the UI: store states are mapped into RoomListUIState, labels pass
 * through unchanged, intents are forwarded, and the store is disposed once the view model is
 * cleared.
 */
package ua.midanor.b2c.feature.chat.roomlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import ua.midanor.b2c.feature.chat.roomlist.mapper.RoomToRoomUIModelMapper
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListIntent
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListLabel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListStore

class RoomListViewModel(
    private val store: RoomListStore,
    private val roomToRoomUIModelMapper: RoomToRoomUIModelMapper
) : ViewModel() {

    /**
     * Each store state is mapped room by room. distinctBy then drops later rooms with an id
     * already seen, keeping the first. With Lazily, collection starts at the first subscriber and
     * lasts for the view model's scope, and RoomListUIState() is shown until then.
     */
    val screenState: StateFlow<RoomListUIState> = store.states
        .map { state ->
            RoomListUIState(
                pagination = state.pagination,
                mode = state.payload.mode,
                rooms = state.rooms
                    .map(roomToRoomUIModelMapper::invoke)
                    .distinctBy(RoomUiModel::id),
                screenState = state.screenState
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = RoomListUIState()
        )

    val labels: Flow<RoomListLabel> = store.labels

    fun accept(intent: RoomListIntent) {
        store.accept(intent)
    }

    override fun onCleared() {
        super.onCleared()
        // The view model owns the store, so it disposes the store after its own cleanup.
        store.dispose()
    }
}
