/*
 * Shows a padded PromTextField with a trailing icon and a placeholder, bound to a caller-owned
 * MutableState that supplies the value and receives each edit.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the preview with a trailing icon.
 */
@Composable
internal fun PromTextFieldNarrowWithTrailingIconPreviewContent(
    text: MutableState<String>,
) {
    // The callback is remembered without keys, so it keeps writing to the first state passed in
    // even if a different one arrives later.
    PromTextField(
        modifier = Modifier.padding(16.dp),
        value = text.value,
        onValueChange = remember { PromTextFieldNarrowWithTrailingIconPreviewOnValueChange(text) },
        label = "Text with an icon on the right",
        placeholder = "Input text",
        trailingIcon = `ComposableSingletons$PromTextFieldKt`.`lambda-2`,
    )
}
