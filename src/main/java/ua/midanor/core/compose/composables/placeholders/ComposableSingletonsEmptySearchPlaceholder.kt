/*
 * Holds one shared composable lambda that draws EmptySearchPlaceholder, passing only a modifier
 * carrying a test tag.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object `ComposableSingletons$EmptySearchPlaceholderKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        EmptySearchPlaceholder(
            modifier = Modifier.testTag("Preview_EmptySearchPlaceholder/EmptySearchPlaceholder")
        )
    }
}
