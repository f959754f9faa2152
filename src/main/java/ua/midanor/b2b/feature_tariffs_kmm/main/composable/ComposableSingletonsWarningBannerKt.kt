/*
 * Holds one composable lambda that renders WarningBanner, tagged so UI tests can locate it.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object `ComposableSingletons$WarningBannerKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    WarningBanner(modifier = Modifier.testTag("Preview_WarningBanner/WarningBanner"))
  }
}
