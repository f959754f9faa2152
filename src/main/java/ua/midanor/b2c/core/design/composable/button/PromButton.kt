/*
 * Turns a button type and shape choice into Material colors, a theme shape and an optional border,
 * then hands everything to PromBaseButton, which draws the button. The type drives both the colors
 * and the border, and the SECONDARY border reads its color back from the chosen colors, so the two
 * when blocks must stay in step. A themed preview renders one button of each type.
 */
package ua.midanor.b2c.core.design.composable.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * All parameters except type and shape are forwarded unchanged. elevation and contentPadding stay
 * null unless the caller sets them, and PromBaseButton decides what null means. The default
 * interaction source is remembered, so it survives recomposition at this call site.
 */
@Composable
fun PromButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    iconTint: Color? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    shape: ButtonShape = ButtonShape.ROUNDED,
    type: ButtonType = ButtonType.PRIMARY,
    contentPadding: PaddingValues? = null,
    buttonSize: ButtonSize = ButtonSize.DEFAULT,
) {
    // Each when over ButtonType here and below has no else branch, so a new enum value will not
    // compile until both this block and the border block cover it.
    val colors = when (type) {
        ButtonType.PRIMARY -> ButtonDefaults.buttonColors(
            backgroundColor = PromTheme.colors.violet.primary,
            contentColor = PromTheme.colors.white,
            disabledBackgroundColor = PromTheme.colors.violet.shade100,
            disabledContentColor = PromTheme.colors.white,
        )

        // Outlined colors set only content colors here, so the background and disabled background
        // come from Material's outlined defaults, not from the theme. The outline itself is added
        // in the border block.
        ButtonType.SECONDARY -> ButtonDefaults.outlinedButtonColors(
            contentColor = PromTheme.colors.violet.primary,
            disabledContentColor = PromTheme.colors.violet.shade100,
        )

        ButtonType.YELLOW -> ButtonDefaults.buttonColors(
            backgroundColor = PromTheme.colors.yellow.primary,
            contentColor = PromTheme.colors.black.shade900,
            disabledBackgroundColor = PromTheme.colors.yellow.shade200,
            disabledContentColor = PromTheme.colors.black.shade600,
        )

        ButtonType.GRAY -> ButtonDefaults.buttonColors(
            backgroundColor = PromTheme.colors.black.shade300,
            contentColor = PromTheme.colors.black.shade900,
            disabledBackgroundColor = PromTheme.colors.black.shade400,
            disabledContentColor = PromTheme.colors.black.shade500,
        )

        ButtonType.WHITE -> ButtonDefaults.outlinedButtonColors(
            contentColor = PromTheme.colors.black.shade900,
            disabledContentColor = PromTheme.colors.black.shade600,
        )

        // The text variants use Material's text-button colors, which have no fill. Only the label
        // and icon color changes between enabled and disabled.
        ButtonType.TEXT_VIOLET -> ButtonDefaults.textButtonColors(
            contentColor = PromTheme.colors.violet.primary,
            disabledContentColor = PromTheme.colors.violet.shade300,
        )
        ButtonType.TEXT_YELLOW -> ButtonDefaults.textButtonColors(
            contentColor = PromTheme.colors.yellow.primary,
            disabledContentColor = PromTheme.colors.yellow.shade200,
        )
        ButtonType.TEXT_BLACK -> ButtonDefaults.textButtonColors(
            contentColor = PromTheme.colors.black.shade900,
            disabledContentColor = PromTheme.colors.black.shade600,
        )
    }
    // ROUNDED maps to PromTheme.shapes.m and PILL to PromTheme.shapes.fiveXl.
    val buttonShape = when (shape) {
        ButtonShape.ROUNDED -> PromTheme.shapes.m
        ButtonShape.PILL -> PromTheme.shapes.fiveXl
    }
    val border = when (type) {
        ButtonType.PRIMARY -> null
        // The outline takes whatever content color the colors object reports for the current
        // enabled flag. For example, it is violet primary when enabled and violet shade100 when
        // disabled, so it always matches the label.
        ButtonType.SECONDARY -> BorderStroke(
            1.dp,
            colors.contentColor(enabled).value
        )

        ButtonType.YELLOW -> null
        ButtonType.GRAY -> null
        // WHITE takes its border color straight from the theme instead of from colors. It switches
        // from black shade400 when enabled to black shade300 when disabled.
        ButtonType.WHITE -> BorderStroke(
            1.dp,
            if (enabled) PromTheme.colors.black.shade400 else PromTheme.colors.black.shade300
        )
        ButtonType.TEXT_VIOLET -> null
        ButtonType.TEXT_YELLOW -> null
        ButtonType.TEXT_BLACK -> null
    }
    PromBaseButton(
        onClick = onClick,
        modifier = modifier,
        text = text,
        icon = icon,
        iconTint = iconTint,
        loading = loading,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = buttonShape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        buttonSize = buttonSize,
    )
}

@ThemedPreviews
@Composable
fun PromButtonsPreview() {
    // Each preview button sets only text and type. Enabled, loading, icon and shape all stay at
    // their defaults, so only the enabled rounded state of each type is shown.
    PreviewContainer {
        PromButton(onClick = {}, text = "Primary Button", type = ButtonType.PRIMARY)
        PromButton(onClick = {}, text = "Secondary", type = ButtonType.SECONDARY)
        PromButton(onClick = {}, text = "Yellow Button", type = ButtonType.YELLOW)
        PromButton(onClick = {}, text = "Gray Button", type = ButtonType.GRAY)
        PromButton(onClick = {}, text = "White Button", type = ButtonType.WHITE)
        PromButton(onClick = {}, text = "Text Button", type = ButtonType.TEXT_VIOLET)
        PromButton(onClick = {}, text = "Text Yellow", type = ButtonType.TEXT_YELLOW)
        PromButton(onClick = {}, text = "Text Black", type = ButtonType.TEXT_BLACK)
    }
}
