/*
 * Holds two composable lambdas as fields of a shared object: a help icon that reacts to taps, and
 * a sample TextWithTrailingIcon that uses that icon as its trailing slot. Because they are object
 * fields, each lambda instance is created once and reused by every caller. Tapping the icon only
 * prints a message to standard output.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Help
import ua.midanor.b2c.core.design.theme.PromTheme

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$TextWithTrailingIconKt` {
    // Trailing help icon used by the sample text below
    val `lambda-1`: @Composable () -> Unit = {
        val icon = PromIcons.Default.Help
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember {
                    // Remembering the interaction source keeps the same instance across
                    // recompositions. The unbounded ripple is allowed to spread beyond the icon's
                    // own bounds.
                    MutableInteractionSource()
                },
                indication = ripple(bounded = false),
                onClick = { println("On the trailing icon clicked") },
            ),
            tint = PromTheme.colors.black.shade500,
        )
    }

    /**
     * wrapContentWidth lets the sample take only the width its content needs.
     */
    val `lambda-2`: @Composable () -> Unit = {
        TextWithTrailingIcon(
            text = "Title with trailing icon",
            modifier = Modifier.wrapContentWidth(),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade900,
            trailingIcon = `lambda-1`,
        )
    }
}
