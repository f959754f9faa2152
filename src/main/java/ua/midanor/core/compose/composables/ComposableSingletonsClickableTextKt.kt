/*
 * Keeps one stored composable lambda that renders ClickableText with fixed sample values. Because
 * it is an object property, every access returns the same lambda instance instead of building a
 * new one.
 */
package ua.midanor.core.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2c.core.design.theme.PromTheme

// Shared composable lambdas for the ClickableText preview.
object `ComposableSingletons$ClickableTextKt` {

    /**
     * The empty onClick makes taps do nothing in this sample.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ClickableText(
            modifier = Modifier.testTag("Preview_ClickableText/ClickableText"),
            text = "Clickable!",
            style = PromTheme.typography.bodyLarge,
            tintColor = PromTheme.colors.violet,
            onClick = {},
        )
    }
}
