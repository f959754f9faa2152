package ua.midanor.b2c.core.design.composable.input

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text in the state of the text area preview.
 */
internal class PromTextAreaPreviewOnValueChange(
    private val text: MutableState<String>,
) : (String) -> Unit {

    /**
     * Writing the shared state recomposes the preview with newText.
     */
    override fun invoke(newText: String) {
        text.value = newText
    }
}
