/*
 * Shows a padded PromTextField with an error message, bound to a caller-owned MutableState that
 * supplies the value and is updated on every edit.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the preview with an error text.
 */
@Composable
internal fun PromTextFieldNarrowWithErrorPreviewContent(
    text: MutableState<String>,
) {
    // The error argument is a constant, so it does not depend on the entered text.
    PromTextField(
        modifier = Modifier.padding(16.dp),
        value = text.value,
        onValueChange = remember { PromTextFieldNarrowWithErrorPreviewOnValueChange(text) },
        label = "Text with an error",
        placeholder = "Input text",
        error = "Assistive text",
    )
}
