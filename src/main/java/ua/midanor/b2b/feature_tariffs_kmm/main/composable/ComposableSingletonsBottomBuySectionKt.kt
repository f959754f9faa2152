/*
 * Holds one stored composable lambda that draws BottomBuySection with a fixed price string, a test
 * tag and a buy callback that does nothing, for preview use.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object `ComposableSingletons$BottomBuySectionKt` {
    // Preview content for BottomBuySection
    internal val lambda_1: @Composable () -> Unit = {
        BottomBuySection(
            modifier = Modifier.testTag("Preview_BottomBuySection/BottomBuySection"),
            price = "3 900 ₴",
            onBuyClicked = {},
        )
    }
}
