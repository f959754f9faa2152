/*
 * Shows a padded PromTextField with a leading icon and a placeholder, bound to a caller-owned
 * MutableState that supplies the value and receives each edit through a remembered callback.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the preview with a leading icon.
 */
@Composable
internal fun PromTextFieldNarrowWithLeadingIconPreviewContent(
    text: MutableState<String>,
) {
    // No width modifier is applied here, unlike the text area preview, so only padding constrains
    // the field.
    PromTextField(
        modifier = Modifier.padding(16.dp),
        value = text.value,
        onValueChange = remember { PromTextFieldNarrowWithLeadingIconPreviewOnValueChange(text) },
        label = "Text with an icon on the left",
        leadingIcon = `ComposableSingletons$PromTextFieldKt`.`lambda-1`,
        placeholder = "Input text",
    )
}
