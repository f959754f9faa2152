/*
 * Holds fixed composable lambdas: three draw nothing, and one shows a SnackbarHost for the state
 * passed in.
 */
package ua.midanor.core.compose.composables.layouts

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Default slot contents used by PromScaffold.
object `ComposableSingletons$PromScaffoldKt` {
    internal val `lambda-1`: @Composable() () -> Unit = @Composable {
    }
    internal val `lambda-2`: @Composable() () -> Unit = @Composable {
    }
    internal val `lambda-3`: @Composable() (snackbarHostState: SnackbarHostState) -> Unit = @Composable {
        // SnackbarHost shows the snackbars queued on the given state, and its test tag lets UI
        // tests find it.
        SnackbarHost(
          hostState = it,
          modifier = Modifier.testTag("PromScaffold/SnackbarHost")
        )
    }
    internal val `lambda-4`: @Composable() () -> Unit = @Composable {
    }
}
