package com.zenrotia.ui.shop.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$SupportTypeBottomSheetContentKt` {
    // Start of restore group lambda-1
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // All four callbacks are no-ops; the last goes by position, so it follows parameter
            // order.
            SupportTypeBottomSheetDialogContent(
                onEmailClicked = {},
                onViberClicked = {},
                onTelegramClicked = {},
                {},
            )
        }
    // End of restore group lambda-1
}
