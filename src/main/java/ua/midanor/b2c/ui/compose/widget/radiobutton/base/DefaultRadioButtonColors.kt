/*
 * Picks radio border and dot colors from five fixed colors, checking enabled first and selected
 * second. Enabled states animate toward the chosen color over 100 ms, while disabled states switch
 * at once through rememberUpdatedState.
 */
package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal data class DefaultRadioButtonColors(
    private val selectedBorderColor: Color,
    private val selectedDotColor: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color,
    private val disabledDotColor: Color,
) : RadioButtonColors {

    @Composable
    override fun radioBorderColor(enabled: Boolean, selected: Boolean): State<Color> {
        // Disabled wins over selection, so a disabled selected button still gets disabledColor;
        // enabled unselected buttons share unselectedColor with the dot.
        val targetValue = when {
            !enabled -> disabledColor
            !selected -> unselectedColor
            else -> selectedBorderColor
        }

        // Going disabled skips the tween, so the color jumps without a fade.
        return if (enabled) {
            animateColorAsState(targetValue = targetValue, animationSpec = tween(COLOR_ANIMATION_DURATION))
        } else {
            rememberUpdatedState(newValue = targetValue)
        }
    }

    @Composable
    override fun radioDotColor(enabled: Boolean, selected: Boolean): State<Color> {
        val targetValue = when {
            // The dot has its own disabled color, separate from the border's disabledColor.
            !enabled -> disabledDotColor
            !selected -> unselectedColor
            else -> selectedDotColor
        }

        return if (enabled) {
            animateColorAsState(targetValue = targetValue, animationSpec = tween(COLOR_ANIMATION_DURATION))
        } else {
            rememberUpdatedState(newValue = targetValue)
        }
    }

    private companion object {
        /**
         * Duration for radio border and radio dot color animation.
         */
        private const val COLOR_ANIMATION_DURATION: Int = 100
    }
}
