package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used in a [RadioButton] in different
 * states.
 * - See [RadioButtonDefaults.colors] for the default colors used in a [RadioButton].
 */
@Stable
interface RadioButtonColors {
    /**
     * Represents the color of the border stroke when it is selected.
     */
    @Composable
    fun radioBorderColor(animate: Boolean, selected: Boolean): State<Color>

    /**
     * Represents the color of the dot inside radio button when it is selected.
     */
    @Composable
    fun radioDotColor(animate: Boolean, selected: Boolean): State<Color>
}
