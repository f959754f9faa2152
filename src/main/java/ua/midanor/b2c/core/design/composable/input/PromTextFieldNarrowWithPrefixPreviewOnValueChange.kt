package ua.midanor.b2c.core.design.composable.input

import androidx.compose.runtime.MutableState

/**
 * Stores the entered text in the state of the preview with a prefix.
 */
internal class PromTextFieldNarrowWithPrefixPreviewOnValueChange(
    private val text: MutableState<String>,
) : (String) -> Unit {

    /**
     * Stores only the typed characters; the prefix is visual and never written here.
     */
    override fun invoke(newText: String) {
        text.value = newText
    }
}
