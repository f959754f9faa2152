/*
 * Stores two shared composable lambdas drawing a disabled PromCheckboxRounded, one checked and one
 * unchecked.
 */
package ua.midanor.b2c.core.design.composable.checkbox

import androidx.compose.runtime.Composable

object `ComposableSingletons$PromCheckboxRoundedKt` {

    internal val lambda_1: @Composable () -> Unit = {
        PromCheckboxRounded(enabled = false, checked = true, onCheckedChange = {})
    }

    /**
     * Same as lambda_1 but unchecked; the empty callback ignores any change.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PromCheckboxRounded(enabled = false, checked = false, onCheckedChange = {})
    }
}
