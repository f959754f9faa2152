/*
 * Renders a single-line, borderless text field whose text uses the theme's h1 style, centered,
 * with a violet cursor, plus two previews of it. It keeps no text state: it shows the caller's
 * `value` and passes each edit to `onTextChanged`, so typed text appears only once the caller
 * passes it back. The decoration box stacks a grey placeholder under the real input in a centered
 * Box while the value is empty.
 */
package ua.midanor.core.compose.composables.textfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.R

@Composable
fun TransparentTextField(
    value: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    isEnabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // `IntrinsicSize.Min` sizes the field to its content rather than filling the parent. The test
    // tags let UI tests find the input and the placeholder separately.
    BasicTextField(
        value = value,
        onValueChange = onTextChanged,
        modifier = modifier
            .width(IntrinsicSize.Min)
            .testTag("TransparentTextField/BasicTextField"),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
        singleLine = true,
        enabled = isEnabled,
        visualTransformation = visualTransformation,
        textStyle = PromTheme.typography.h1.copy(
            color = PromTheme.colors.black.primary,
            textAlign = TextAlign.Center
        ),
        cursorBrush = SolidColor(PromTheme.colors.violet.primary),
        decorationBox = { innerTextField ->
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The placeholder is shown only while the field is empty
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    kotlin.run {
                        Text(
                            text = placeholder,
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.h1.copy(
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .testTag("TransparentTextField/Text")
                        )
                    }
                }
                // Called after the placeholder so the input draws on top of it. It is still called
                // when the value is empty, so the cursor stays visible over the placeholder.
                innerTextField()
            }
        }
    )
}

/**
 * Empty value with a placeholder, so the placeholder branch renders.
 */
@Preview
@Composable
fun Preview_TransparentTextField() = PromTheme {
    TransparentTextField(
        value = "",
        onTextChanged = {},
        placeholder = stringResource(id = R.string.field_placeholder_email_address),
    )
}

/**
 * The text is filled and the placeholder is empty, so the placeholder condition fails on both
 * counts and only the input shows.
 */
@Preview
@Composable
fun Preview_TransparentTextFieldWithText() = PromTheme {
    TransparentTextField(
        value = stringResource(id = R.string.field_placeholder_email_address),
        onTextChanged = {},
        placeholder = "",
    )
}
