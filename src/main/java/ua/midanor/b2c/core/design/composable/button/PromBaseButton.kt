/*
 * Draws the shared Material button of the design system, taking its minimum height and default
 * padding from a ButtonSize. The content is chosen in a fixed order: while loading, a spinner
 * alone; otherwise an optional icon, a spacer only when both an icon and text are present, then
 * the text. The spinner and an untinted icon take the content colour of the passed ButtonColors
 * for the current enabled state.
 */
package ua.midanor.b2c.core.design.composable.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The button all design-system buttons draw with: an optional icon before the text; while
 * [loading] a spinner replaces the content and clicks are ignored. A null [contentPadding] takes
 * the padding of [buttonSize].
 */
@Composable
fun PromBaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    iconTint: Color? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    elevation: ButtonElevation? = null,
    shape: Shape,
    border: BorderStroke? = null,
    colors: ButtonColors,
    contentPadding: PaddingValues? = null,
    buttonSize: ButtonSize = ButtonSize.DEFAULT,
) {
    // Clicks are dropped while loading, but enabled is passed on unchanged, so the button keeps
    // its enabled colours while the spinner shows.
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier.defaultMinSize(minHeight = buttonSize.minimalHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding ?: buttonSize.paddings,
    ) {
        // Read inside the content so the spinner and an untinted icon match the text colour for
        // the current enabled state.
        val contentColor = colors.contentColor(enabled).value
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = contentColor,
                strokeWidth = 2.dp,
            )
            // Leaves the content lambda early, so no icon or text is drawn beside the spinner.
            return@Button
        }
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint ?: contentColor,
            )
            // The gap goes only between an icon and text; an icon-only button gets no trailing
            // space.
            if (text != null) {
                Spacer(modifier = Modifier.width(PromTheme.spaces.small))
            }
        }
        // With no text, no icon and loading false, the button has no content and is sized only by
        // its minimum height and padding.
        if (text != null) {
            Text(text = text, style = PromTheme.typography.labelMedium)
        }
    }
}
