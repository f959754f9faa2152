/*
 * Draws the outline of a Material text field with a 1 dp border both when focused and when
 * unfocused, so focus can change only the border color picked from colors, not its thickness.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material marks BorderBox as experimental, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PromTextFieldBorder(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape,
) {
    TextFieldDefaults.BorderBox(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
        focusedBorderThickness = 1.dp,
        unfocusedBorderThickness = 1.dp,
    )
}
