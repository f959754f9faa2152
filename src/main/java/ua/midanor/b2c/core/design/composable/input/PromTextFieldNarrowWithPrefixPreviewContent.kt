/*
 * Shows a padded PromTextField whose value comes from a caller-owned MutableState, with a prefix
 * supplied through a visual transformation and no placeholder.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.composable.input.transformation.prefixTransformation

/**
 * Content of the preview with a prefix shown through a visual transformation.
 */
@Composable
internal fun PromTextFieldNarrowWithPrefixPreviewContent(
    text: MutableState<String>,
) {
    // This call is not wrapped in remember, so prefixTransformation runs again on every
    // recomposition of this function.
    val visualTransformation = prefixTransformation(prefix = "From:")

    PromTextField(
        modifier = Modifier.padding(16.dp),
        value = text.value,
        onValueChange = remember { PromTextFieldNarrowWithPrefixPreviewOnValueChange(text) },
        label = "Text with a prefix",
        visualTransformation = visualTransformation,
    )
}
