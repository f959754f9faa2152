/*
 * Submits card data to the EvoPay API and exposes the result as screen state plus one-off actions.
 * sendData first sets a loading state. On success it emits CardApplied and resets the state. On
 * failure it puts the server message or the exception message into errorMsg.
 */
package com.zenrotia.ui.account.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.data.model.evopay.AddCardRequestBody
import com.zenrotia.data.network.api.ApiInterfaceEvoPay
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddCardViewModel(private val apiInterface: ApiInterfaceEvoPay) : ViewModel() {

    private val _state: MutableStateFlow<AddCardViewState> =
        MutableStateFlow(AddCardViewState())
    val state: StateFlow<AddCardViewState> = _state.asStateFlow()

    /**
     * With a replay of one, a CardApplied emitted while nobody collects reaches the next
     * subscriber. DROP_OLDEST keeps emit from suspending by replacing an older pending action.
     */
    private val _actions = MutableSharedFlow<AddCardActions>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actions: SharedFlow<AddCardActions> = _actions.asSharedFlow()

    fun sendData(data: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            _state.emit(AddCardViewState(isLoading = true))
            val response = apiInterface.addCard(AddCardRequestBody(data = data))
            if (response.success) {
                _actions.emit(AddCardActions.CardApplied)
                _state.emit(AddCardViewState())
            } else {
                _state.emit(AddCardViewState().copy(errorMsg = response.message))
            }
        }
    }

    /**
     * Any exception thrown by the request, such as a network error, ends up here. The handler
     * cannot suspend, so it launches a new coroutine to clear loading and show the exception
     * message, which may be null.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch {
            _state.emit(
                AddCardViewState(isLoading = false, errorMsg = throwable.message)
            )
        }
    }
}
