/*
 * Keeps the preview state in a StateFlow, seeded from the payload's images and start position, and
 * updates only the selected index as the user pages.
 */
package com.zenrotia.ui.imagesPreview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImagesPreviewViewModel(payload: ImagesPreviewActivity.Payload) : ViewModel() {
    private val _state = MutableStateFlow(
        ImagesPreviewState(
            images = payload.images,
            selectedIndex = payload.initialPosition
        )
    )

    val state: StateFlow<ImagesPreviewState> = _state.asStateFlow()

    /**
     * The new state is a copy of the current value, so images stay unchanged and only
     * selectedIndex is replaced.
     */
    fun selectedPageChanged(pageIndex: Int) {
        _state.tryEmit(
            state.value.copy(selectedIndex = pageIndex)
        )
    }
}
