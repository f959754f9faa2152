/*
 * Two private composables render TransparentTextField, one with an empty value and one with "123",
 * each with a distinct test tag and "0" as the fourth positional argument.
 */
package ua.midanor.core.compose.composables.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
private fun PreviewTransparentTextField() {
    // The no-op onTextChanged drops edits, so the shown value never changes.
    TransparentTextField(
        value = "",
        onTextChanged = {},
        modifier = Modifier.testTag("Preview_TransparentTextField/TransparentTextField"),
        "0",
    )
}

@Composable
private fun PreviewTransparentTextFieldWithText() {
    TransparentTextField(
        value = "123",
        onTextChanged = {},
        modifier = Modifier.testTag("Preview_TransparentTextFieldWithText/TransparentTextField"),
        "0",
    )
}
