package ua.midanor.b2c.core.design.composable.radiobutton

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The design-system radio button: violet when selected. A null onClick leaves the click to the
 * surrounding row.
 */
@Composable
fun PromRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = PromTheme.colors.violet.primary,
            unselectedColor = PromTheme.colors.black.shade400,
            disabledColor = PromTheme.colors.black.shade300,
        ),
    )
}
