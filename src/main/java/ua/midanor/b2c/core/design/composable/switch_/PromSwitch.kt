package ua.midanor.b2c.core.design.composable.switch_

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The design-system switch: violet when on, grey when off. A null onCheckedChange makes it a
 * display-only switch (the surrounding row handles the click).
 */
@Composable
fun PromSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = PromTheme.colors.violet.primary,
            checkedTrackColor = PromTheme.colors.violet.shade300,
            uncheckedThumbColor = PromTheme.colors.white,
            uncheckedTrackColor = PromTheme.colors.black.shade400,
            disabledCheckedThumbColor = PromTheme.colors.violet.shade300,
            disabledUncheckedThumbColor = PromTheme.colors.black.shade300,
        ),
    )
}
