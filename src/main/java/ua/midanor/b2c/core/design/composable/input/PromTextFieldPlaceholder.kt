/*
 * Renders the placeholder text of PromTextField in the given style, with its color taken from
 * colors for the current enabled state.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.material.TextFieldColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

/**
 * The placeholder of [PromTextField], tagged with [placeholderTestTag] when it is given.
 */
@Composable
internal fun PromTextFieldPlaceholder(
    placeholderTestTag: String?,
    text: String,
    colors: TextFieldColors,
    textStyle: TextStyle,
    enabled: Boolean,
) {
    Text(
        text = text,
        modifier = if (placeholderTestTag == null) {
            // A null tag leaves the modifier empty, so no test tag is added.
            Modifier
        } else {
            // Any non-null tag is attached so tests can find the placeholder.
            Modifier.testTag(placeholderTestTag)
        },
        color = colors.placeholderColor(enabled).value,
        style = textStyle,
    )
}
