package ua.midanor.b2c.core.design.composable.input

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text in the state of the preview with a trailing icon.
 */
internal class PromTextFieldNarrowWithTrailingIconPreviewOnValueChange(
    private val text: MutableState<String>,
) : (String) -> Unit {

    /**
     * Replaces the whole stored text with newText on every change.
     */
    override fun invoke(newText: String) {
        text.value = newText
    }
}
