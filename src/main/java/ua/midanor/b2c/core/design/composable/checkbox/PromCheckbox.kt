/*
 * Wraps CustomCheckbox with fixed PromTheme colors for the checked, unchecked, checkmark and
 * disabled states and a 24 dp default minimum size. The checked value and onCheckedChange are
 * passed straight through, so the caller holds the state and must update it for a tap to show.
 */
package ua.midanor.b2c.core.design.composable.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.composable.checkbox.base.CustomCheckbox
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * These defaults feed the radiusSize and checkboxSize parameters, which reach CustomCheckbox
 * unchanged.
 */
private val RadiusSize = 2.dp
private val CheckboxSize = 20.dp

@Composable
public fun PromCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    radiusSize: Dp = RadiusSize,
    checkboxSize: Dp = CheckboxSize
) {
    // The colors are read from PromTheme.colors, so this needs a PromTheme ancestor, as in the
    // previews. defaultMinSize sets a 24 dp minimum only where incoming constraints leave the
    // minimum unset.
    CustomCheckbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.defaultMinSize(24.dp, 24.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        checkboxColors = CheckboxDefaults.colors(
            checkedColor = PromTheme.colors.yellow.primary,
            uncheckedColor = PromTheme.colors.black.shade400,
            checkmarkColor = PromTheme.colors.black.shade900,
            disabledColor = PromTheme.colors.black.shade600
        ),
        radiusSize = radiusSize,
        checkboxSize = checkboxSize
    )
}

@Composable
@Preview("Chekced")
fun PromCheckboxPreviewChecked() {
    // Remembered state lets the preview redraw after a toggle.
    var checked: Boolean by remember { mutableStateOf(true) }

    PromTheme {
        // The lambda ignores the Boolean it gets and just inverts the local state.
        PromCheckbox(checked, { checked = !checked })
    }
}

@Composable
@Preview("Unchecked")
fun PromCheckboxPreviewUnchecked() {
    var checked: Boolean by remember { mutableStateOf(false) }

    PromTheme {
        PromCheckbox(checked, { checked = !checked })
    }
}

@Composable
@Preview("Disabled Checked")
fun PromCheckboxPreviewCheckedDisabled() {
    PromTheme {
        // With enabled false, the empty callback stands in for the state update.
        PromCheckbox(checked = true, onCheckedChange = { }, enabled = false)
    }
}

@Composable
@Preview("Disabled Unchecked")
fun PromCheckboxPreviewUncheckedDisabled() {
    PromTheme {
        PromCheckbox(checked = false, onCheckedChange = { }, enabled = false)
    }
}
