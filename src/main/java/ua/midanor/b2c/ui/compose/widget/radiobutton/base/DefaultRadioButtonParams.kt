/*
 * Maps the selected flag to a border width and a dot radius, each returned as Compose State. When
 * animate is true the value tweens over RADIO_ANIMATION_DURATION ms, and otherwise it changes at
 * once; RadioButton passes its enabled flag as animate.
 */
package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
internal data class DefaultRadioButtonParams(
    private val selectedDotSize: Dp,
    private val selectedBorderWidth: Dp,
    private val unselectedBorderWidth: Dp
) : RadioButtonParams {

    @Composable
    override fun radioBorderWidth(animate: Boolean, selected: Boolean): State<Dp> {
        val width = if (selected) selectedBorderWidth else unselectedBorderWidth
        return if (animate) {
            animateDpAsState(width, tween(RADIO_ANIMATION_DURATION))
        } else {
            // Holds the latest width with no transition.
            rememberUpdatedState(width)
        }
    }

    @Composable
    override fun radioDotRadius(animate: Boolean, selected: Boolean): State<Dp> {
        // selectedDotSize is a diameter, so the default 12.dp gives a 6.dp radius; unselected
        // yields 0.dp, which RadioButton skips drawing.
        val radius = if (selected) selectedDotSize / 2 else 0.dp
        return if (animate) {
            animateDpAsState(radius, tween(RADIO_ANIMATION_DURATION))
        } else {
            rememberUpdatedState(radius)
        }
    }
}
