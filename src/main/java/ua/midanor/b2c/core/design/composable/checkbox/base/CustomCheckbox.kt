/*
 * Draws a checkbox on a Canvas so that its size and corner radius can be set. The box, border and
 * checkmark colours are read from CheckboxColors for the current enabled and checked state. Then a
 * filled rounded box, an inset border and, when checked, a three-point check path are drawn. The
 * outer Box handles toggling through the toggleable modifier with the checkbox role.
 */
package ua.midanor.b2c.core.design.composable.checkbox.base

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.CheckboxColors
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp

/**
 * A checkbox whose box corner radius and size can be chosen; colours come from [checkboxColors].
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    checkboxColors: CheckboxColors,
    radiusSize: Dp,
    checkboxSize: Dp,
) {
    // Built from a Boolean, the state is only On or Off, so the indeterminate colours are never
    // read.
    val state = ToggleableState(checked)
    val boxColor = checkboxColors.boxColor(enabled, state).value
    val borderColor = checkboxColors.borderColor(enabled, state).value
    val checkmarkColor = checkboxColors.checkmarkColor(state).value
    // The unbounded ripple takes checkboxSize as its radius, so the touch feedback can spread past
    // the drawn box.
    Box(
        modifier = modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange,
            enabled = enabled,
            role = Role.Checkbox,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = checkboxSize),
        ),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.size(checkboxSize)) {
            val radius = CornerRadius(radiusSize.toPx())
            // The stroke is a tenth of the shorter side. For a 20 dp box that is 2 dp, and the
            // checkmark below uses 1.5 times that, 3 dp.
            val strokeWidth = size.minDimension / 10f
            drawRoundRect(color = boxColor, cornerRadius = radius)
            // The border is inset by half the stroke on each side. Because a stroke is centred on
            // its path, this keeps its outer edge inside the canvas, in line with the filled box.
            drawRoundRect(
                color = borderColor,
                topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
                size = size.copy(width = size.width - strokeWidth, height = size.height - strokeWidth),
                cornerRadius = radius,
                style = Stroke(width = strokeWidth),
            )
            if (checked) {
                // The points are fractions of the box, so the mark scales with checkboxSize. In a
                // 20 dp box they fall at (4.4, 10.4), (8.4, 14.4) and (15.6, 6).
                val check = Path().apply {
                    moveTo(size.width * 0.22f, size.height * 0.52f)
                    lineTo(size.width * 0.42f, size.height * 0.72f)
                    lineTo(size.width * 0.78f, size.height * 0.30f)
                }
                drawPath(
                    path = check,
                    color = checkmarkColor,
                    style = Stroke(width = strokeWidth * 1.5f, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            }
        }
    }
}
