package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Represents the params used in a [RadioButton] in different
 * states.
 * - See [RadioButtonDefaults.params] for the default params used in a [RadioButton].
 */
@Stable
interface RadioButtonParams {

    /**
     * Width of the ring stroke. When animate is false, the value changes immediately.
     */
    @Composable
    fun radioBorderWidth(animate: Boolean, selected: Boolean): State<Dp>

    /**
     * Radius of the inner dot. 0.dp means no dot is drawn.
     */
    @Composable
    fun radioDotRadius(animate: Boolean, selected: Boolean): State<Dp>
}
