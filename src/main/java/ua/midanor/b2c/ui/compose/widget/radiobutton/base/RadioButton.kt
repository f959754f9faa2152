package ua.midanor.b2c.ui.compose.widget.radiobutton.base

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// Duration in milliseconds of the dot and border animations.
internal const val RADIO_ANIMATION_DURATION = 100

private val radioButtonRippleRadius = 24.dp
private val radioButtonPadding = 2.dp
private val radioButtonSize = 20.dp
private val radioRadius = radioButtonSize / 2
internal val radioButtonDotSize = 12.dp
internal val radioStrokeWidth = 2.dp

/**
 * A material radio button is used to select one option from a set. When a radio button is selected,
 * sometimes called "on," that means it may be checked or filled in, depending on its style.
 * Unselected buttons may also be referred to as "off."
 *
 * @param selected whether or not this radio button is selected
 * @param onClick called when this radio button is clicked. If `null`, then this radio button will
 * not be interactable, unless something else handles the input events and updates its state.
 * @param modifier Modifier to be applied to the radio button's layout.
 * @param enabled Controls the enabled state of this radio button. When `false`, this radio button
 * will not be interactable and appears using the default disabled theme colors.
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s
 * for this radio button. You can create and pass in your own remembered
 * [MutableInteractionSource] if you want to observe [Interaction]s and customize the appearance /
 * behavior of this radio button in different states.
 * @param colors [RadioButtonColors] that will be used to resolve the colors used for this radio
 * button in different states. See [RadioButtonDefaults.colors].
 * @param params [RadioButtonParams] that will be used to resolve the dot radius and border width
 * of this radio button in different states. See [RadioButtonDefaults.params].
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    params: RadioButtonParams = RadioButtonDefaults.params(),
) {
    // The enabled flag is passed as animate, so a disabled button jumps between states without a
    // transition.
    val dotRadius = params.radioDotRadius(enabled, selected)
    val borderWidth = params.radioBorderWidth(enabled, selected)
    val dotColor = colors.radioDotColor(enabled, selected)
    val borderColor = colors.radioBorderColor(enabled, selected)
    val clickableModifier =
        if (onClick != null) {
            // The unbounded 24.dp radius gives a 48.dp ripple circle, drawn beyond the 24.dp
            // padded box.
            val indication = ripple(bounded = false, radius = radioButtonRippleRadius)
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            // Without onClick there is no click handling, ripple or radio role here. The caller's
            // modifier may provide them.
            Modifier
        }
    // The layout is 20.dp plus 2.dp padding per side, 24.dp in total. It is centred if the parent
    // imposes a larger minimum size.
    Canvas(
        modifier
            .then(clickableModifier)
            .wrapContentSize(Alignment.Center, unbounded = false)
            .padding(radioButtonPadding)
            .requiredSize(radioButtonSize)
    ) {
        // State values are read inside the draw block, so animation frames redraw without
        // recomposing.
        val borderWidthPx = borderWidth.value.toPx()
        // The stroke is centred on the path, so the radius is inset by half the width: 10.dp -
        // 1.dp = 9.dp keeps the 2.dp ring within 20.dp.
        drawCircle(
            color = borderColor.value,
            radius = radioRadius.toPx() - (borderWidthPx / 2),
            style = Stroke(borderWidthPx)
        )
        // The unselected radius is 0.dp and drawing is skipped then. A shrinking animated dot
        // still draws until it reaches zero.
        if (dotRadius.value > 0.dp) {
            drawCircle(
                color = dotColor.value,
                radius = dotRadius.value.toPx(),
                style = Fill
            )
        }
    }
}
