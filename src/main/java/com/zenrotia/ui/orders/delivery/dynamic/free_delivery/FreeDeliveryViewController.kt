/*
 * Keeps the free-delivery block's UI state in a state flow that observers read, toggling collapse
 * on header clicks and letting callers change visibility or replace the whole state.
 */
package com.zenrotia.ui.orders.delivery.dynamic.free_delivery

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FreeDeliveryViewController {

    private val _state = MutableStateFlow(FreeDeliveryViewState())
    val state: StateFlow<FreeDeliveryViewState> = _state.asStateFlow()

    fun onHeaderClicked() {
        // Only Collapsed leads to Expanded; every other value becomes Collapsed.
        val currentState = _state.value.collapsedState == CollapsedState.Collapsed
        val newState = if (currentState) CollapsedState.Expanded else CollapsedState.Collapsed
        _state.tryEmit(
            _state.value.copy(collapsedState = newState)
        )
    }

    fun setVisibility(isVisible: Boolean) {
        _state.tryEmit(
            _state.value.copy(isVisible = isVisible)
        )
    }

    fun setNewState(state: FreeDeliveryViewState) {
        _state.tryEmit(state)
    }
}
