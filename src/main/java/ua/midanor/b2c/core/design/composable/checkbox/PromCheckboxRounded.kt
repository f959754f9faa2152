/*
 * Draws a rounded checkbox by passing every argument unchanged to PromCheckbox and adding two
 * fixed dimensions: a 10 dp radius and a 20 dp box size. The remaining functions are previews that
 * wrap it in PromTheme and show the checked, unchecked and disabled states.
 */
package ua.midanor.b2c.core.design.composable.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * When the caller gives no interactionSource, a remembered default is created at this call site
 * and kept across recompositions.
 */
@Composable
fun PromCheckboxRounded(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    PromCheckbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        radiusSize = RadiusSize,
        checkboxSize = CheckboxSize
    )
}

/**
 * The radius is exactly half the box size (10 dp of 20 dp), so change both values together if that
 * ratio should stay.
 */
private val RadiusSize = 10.dp
private val CheckboxSize = 20.dp

@Preview
@Composable
fun PromCheckboxRoundedPreviewChecked() {
    // The state is remembered so that a tap survives recomposition; the callback ignores the value
    // it receives and flips the local flag.
    var checked by remember { mutableStateOf(true) }
    PromTheme {
        PromCheckboxRounded(
            checked = checked,
            onCheckedChange = { checked = !checked }
        )
    }
}

@Preview
@Composable
fun PromCheckboxRoundedPreviewUnchecked() {
    var checked by remember { mutableStateOf(false) }
    PromTheme {
        PromCheckboxRounded(
            checked = checked,
            onCheckedChange = { checked = !checked }
        )
    }
}

/**
 * The disabled previews pass a fixed checked value with a no-op callback, since the state is not
 * meant to change.
 */
@Preview
@Composable
fun PromCheckboxRoundedPreviewCheckedDisabled() {
    PromTheme {
        PromCheckboxRounded(
            checked = true,
            onCheckedChange = { },
            enabled = false
        )
    }
}

@Preview
@Composable
fun PromCheckboxRoundedPreviewUncheckedDisabled() {
    PromTheme {
        PromCheckboxRounded(
            checked = false,
            onCheckedChange = { },
            enabled = false
        )
    }
}
