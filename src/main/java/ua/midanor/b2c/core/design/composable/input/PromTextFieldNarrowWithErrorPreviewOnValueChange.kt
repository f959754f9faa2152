package ua.midanor.b2c.core.design.composable.input

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text in the state of the preview with an error.
 */
internal class PromTextFieldNarrowWithErrorPreviewOnValueChange(
    private val text: MutableState<String>,
) : (String) -> Unit {

    /**
     * Each change replaces the stored text; nothing is merged or trimmed.
     */
    override fun invoke(newText: String) {
        text.value = newText
    }
}
