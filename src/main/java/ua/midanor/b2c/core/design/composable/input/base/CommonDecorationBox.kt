/*
 * Wraps Material's outlined text field decoration box, so design-system inputs pass their own
 * border slot, colours and padding in one call. Every argument is forwarded unchanged, and the
 * wrapper adds no state or logic. Material's box places the label, placeholder, icons and border
 * around the inner field.
 */
package ua.midanor.b2c.core.design.composable.input.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Lays out the parts of an outlined text field around [innerTextField]: label, placeholder (while
 * [value] is empty), leading and trailing icons, and the [border] drawn behind them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommonDecorationBox(
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    border: @Composable () -> Unit,
) {
    // The Material box judges emptiness from value after visualTransformation. Passing a string
    // other than the one the field holds would change when the placeholder shows and the label
    // floats. This experimental API is the reason for the opt-in above.
    TextFieldDefaults.OutlinedTextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = contentPadding,
        border = border,
    )
}
