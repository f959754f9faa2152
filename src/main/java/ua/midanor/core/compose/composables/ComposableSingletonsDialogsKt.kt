package ua.midanor.core.compose.composables

import androidx.compose.runtime.Composable

// Shared composable lambdas for the dialogs; lambda_1 renders nothing.
object `ComposableSingletons$DialogsKt` {

    /**
     * Empty body: calling it emits no UI.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }
}
