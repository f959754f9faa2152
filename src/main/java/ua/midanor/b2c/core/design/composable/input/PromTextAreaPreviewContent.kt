/*
 * Shows a PromTextField bound to a caller-owned MutableState: the field reads text.value, and each
 * edit is written back into that same state, which makes the field redraw with the new text.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the text area preview: a text field with a fixed width.
 */
@Composable
internal fun PromTextAreaPreviewContent(
    text: MutableState<String>,
) {
    PromTextField(
        modifier = Modifier.padding(16.dp).width(142.dp),
        value = text.value,
        onValueChange = remember {
            // remember keeps one callback instance across recompositions instead of creating a new
            // one on each pass.
            PromTextAreaPreviewOnValueChange(text)
        },
        label = "Text with an icon on the right",
        placeholder = "Input text",
    )
}
