/*
 * Holds one shared composable lambda that draws ErrorPlaceholder for
 * DefaultErrors.NoInternetError, with a no-op button handler and a test tag so UI tests can find
 * the node.
 */
package ua.midanor.core.compose.composables.placeholders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.core_ui.errors.DefaultErrors

object `ComposableSingletons$ErrorPlaceholderKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        ErrorPlaceholder(
            modifier = Modifier.testTag("Preview_ErrorPlaceholder/ErrorPlaceholder"),
            error = DefaultErrors.NoInternetError,
            btnClicked = {}
        )
    }
}
