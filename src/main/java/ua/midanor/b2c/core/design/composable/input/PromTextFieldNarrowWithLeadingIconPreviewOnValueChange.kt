package ua.midanor.b2c.core.design.composable.input

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text in the state of the preview with a leading icon.
 */
internal class PromTextFieldNarrowWithLeadingIconPreviewOnValueChange(
    private val text: MutableState<String>,
) : (String) -> Unit {

    /**
     * Stores newText as is; an empty field stores an empty string.
     */
    override fun invoke(newText: String) {
        text.value = newText
    }
}
