/*
 * Draws a radio-button row made of a radio indicator, an optional icon and an optional label, and
 * the whole row is the click target while enabled. The indicator gets no click handler of its own:
 * the Row's clickable modifier calls onClick, and when the row is disabled that modifier is left
 * off entirely. Colours depend on isSelected and isEnabled. Each child has a test tag, and the row
 * carries the shared tag from TagsPromRadioButton. A preview uses a switch to toggle enabled state
 * across several combinations.
 */
package ua.midanor.core.compose.composables.selectable

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.composable.radiobutton.PromRadioButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.selectable.TagsPromRadioButton.TAG_RBTN_ORDER_STATUS

@Composable
fun PromRadioButtonText(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Painter? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The click area is attached in front of the caller's modifier
    val enterModifier = if (isEnabled) {
        // Because clickable comes before the caller's modifier, any padding the caller adds lies
        // inside the tappable area.
        Modifier
            .clickable(onClick = { onClick?.invoke() })
            .then(modifier)
    } else {
        // When disabled, the row has no clickable, so onClick can never fire.
        modifier
    }

    Row(
        modifier = enterModifier
            .semantics { this.text = AnnotatedString(text ?: "") }
            .testTag(TAG_RBTN_ORDER_STATUS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so that taps reach the row's handler instead of being handled by the
        // indicator alone.
        PromRadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.testTag("PromRadioButtonText/PromRadioButton"),
            enabled = isEnabled,
        )

        // Each spacer is emitted only alongside its content, so a row with no icon and no text is
        // just the indicator with no trailing gap.
        if (icon != null) {
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("PromRadioButtonText/Spacer"),
            )

            Icon(
                painter = icon,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("PromRadioButtonText/Icon"),
                tint = if (isEnabled) {
                    PromTheme.colors.black.shade900
                } else {
                    PromTheme.colors.black.shade700
                },
                contentDescription = null,
            )
        }

        if (text != null) {
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("PromRadioButtonText/Spacer1"),
            )

            Text(
                text = text,
                modifier = Modifier.testTag("PromRadioButtonText/Text"),
                style = PromTheme.typography.bodyMedium,
                color = if (isSelected) {
                    PromTheme.colors.violet.primary
                } else {
                    if (isEnabled) {
                        PromTheme.colors.black.shade900
                    } else {
                        PromTheme.colors.black.shade700
                    }
                },
            )
        }
    }
}

@Preview
@SuppressLint("NotConstructor")
@Composable
fun Preview_PromRadioButton() {
    PromTheme {
        // Preview-only state that the Switch toggles, disabling every sample row at once.
        var enable by remember { mutableStateOf(true) }
        @Composable
        fun button(
            text: String,
            icon: Int? = null,
            selected: Boolean = false,
        ) {
            // The label appends the selected flag, so "button" with selected true reads "button |
            // true".
            PromRadioButtonText(
                text = "$text | $selected",
                icon = icon?.let { painterResource(id = it) },
                isSelected = selected,
                isEnabled = enable,
                onClick = {},
            )
        }

        Column(
            Modifier.padding(32.dp),
        ) {
            Text(text = "Enable")
            Switch(
                checked = enable,
                onCheckedChange = { enable = it },
            )

            button("button", selected = true)
            button("button", icon = android.R.drawable.star_on, selected = true)
            button("button", icon = android.R.drawable.star_on)
            // The second positional argument is icon, so this row matches the one above.
            button("button", android.R.drawable.star_on)
        }
    }
}
