/*
 * Draws one filter row in Compose: an optional icon, a label that takes the remaining width, and
 * an optional count shown either as a badge or as plain text. The selected and enabled flags pick
 * one tint that the icon and the label share. The enabled flag alone decides whether the row
 * reacts to clicks.
 */
package ua.midanor.core.compose.composables.selectable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.composable.counter.PromCounter
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromFilterWithBadge(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    text: String,
    count: Int? = null,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    counterType: CounterType = CounterType.DEFAULT,
    onClick: (() -> Unit)? = null,
) {
    // When disabled, no clickable is added, so onClick is never invoked. When enabled with a null
    // onClick, the row still takes taps but does nothing. Clickable wraps the caller's modifier,
    // so any padding the caller adds falls inside the tap area.
    val selectableModifier = if (isEnabled) {
        Modifier.clickable(
            onClick = { onClick?.invoke() }
        ).then(modifier)
    } else {
        modifier
    }

    // Selection is checked first, so a selected row is violet even when it is disabled.
    val tintColor = when {
        isSelected -> PromTheme.colors.violet.primary
        isEnabled -> PromTheme.colors.black.shade900
        else -> PromTheme.colors.black.shade700
    }

    Row(
        modifier = selectableModifier
            .testTag("PromFilterWithBadge/Row"),
        horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .testTag("PromFilterWithBadge/Icon"),
                painter = icon,
                contentDescription = null,
                tint = tintColor,
            )
        }
        // The weight of 1f makes the label fill the free space, which pushes the count to the
        // trailing edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .testTag("PromFilterWithBadge/Text"),
            text = text,
            color = tintColor,
            style = PromTheme.typography.bodyMedium,
        )
        // A null count hides the trailing element entirely, while zero is still drawn, as in the
        // preview.
        if (count != null) {
            // Any counter type other than DEFAULT or TEXT draws nothing.
            when (counterType) {
                CounterType.DEFAULT -> {
                    PromCounter(
                        value = count,
                        maxValue = 999,
                        modifier = Modifier
                            .testTag("PromFilterWithBadge/PromCounter")
                    )
                }

                // The raw number is shown with no 999 cap, always in grey whatever the selection.
                CounterType.TEXT -> {
                    Text(
                        modifier = Modifier
                            .testTag("PromFilterWithBadge/Text1"),
                        text = count.toString(),
                        color = PromTheme.colors.black.shade700,
                        style = PromTheme.typography.bodyMedium,
                    )
                }

                else -> Unit
            }
        }
    }
}

@Preview
@Composable
fun Preview_PromFilterWithBadge() {
    PromTheme {
        PromFilterWithBadge(
            icon = rememberVectorPainter(image = Icons.Default.Clear),
            text = "text",
            count = 0,
        )
    }
}
