package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Contains the default values used by [RadioButton]
 */
object RadioButtonDefaults {

    /**
     * Creates a [RadioButtonColors] with color parameters that are used to determine the color of
     * [RadioButton]'s border stroke and dot in different states.
     *
     * @param selectedBorderColor the color used for the border stroke of the radio button when
     * selected
     * @param selectedDotColor the color used for the dot inside the radio button when selected
     * @param unselectedBorderColor the color used for the border stroke of the radio button when
     * unselected
     * @param disabledBorderColor the color used for the border stroke of the radio button when
     * disabled and unselected
     * @param disabledDotColor the color used for the dot inside the radio button when disabled and
     * selected
     */
    @Composable
    fun colors(
        selectedBorderColor: Color = MaterialTheme.colors.secondary,
        selectedDotColor: Color = MaterialTheme.colors.onSecondary,
        unselectedBorderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = .6f),
        disabledBorderColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
        disabledDotColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    ): RadioButtonColors = remember(
        selectedBorderColor,
        selectedDotColor,
        unselectedBorderColor,
        disabledBorderColor,
        disabledDotColor
    ) {
        // Rebuilt only when one of the five colors changes. The same instance is returned across
        // recompositions, so readers of it are not invalidated needlessly.
        DefaultRadioButtonColors(
            selectedBorderColor,
            selectedDotColor,
            unselectedBorderColor,
            disabledBorderColor,
            disabledDotColor
        )
    }

    /**
     * Creates a [RadioButtonParams] with the dot size and border widths of [RadioButton].
     */
    @Composable
    fun params(
        selectedDotSize: Dp = radioButtonDotSize,
        selectedBorderWidth: Dp = radioStrokeWidth,
        unselectedBorderWidth: Dp = radioStrokeWidth,
    ): RadioButtonParams = remember(selectedDotSize, selectedBorderWidth, unselectedBorderWidth) {
        // The defaults give a 12.dp dot and a 2.dp stroke in both states. With them, selection
        // only changes the dot, unless different border widths are passed.
        DefaultRadioButtonParams(
            selectedDotSize,
            selectedBorderWidth,
            unselectedBorderWidth,
        )
    }
}
