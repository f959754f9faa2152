/*
 * Stores two shared composable lambdas that draw a disabled PromCheckbox, checked and unchecked,
 * each with an empty change callback.
 */
package ua.midanor.b2c.core.design.composable.checkbox

import androidx.compose.runtime.Composable

object `ComposableSingletons$PromCheckboxKt` {

    internal val lambda_1: @Composable () -> Unit = {
        PromCheckbox(
            enabled = false,
            checked = true,
            onCheckedChange = {},
        )
    }

    /**
     * Unchecked counterpart of lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PromCheckbox(
            enabled = false,
            checked = false,
            onCheckedChange = {},
        )
    }
}
