/*
 * Previews PricePosition with fixed text; the amount arrives already formatted as a string, so no
 * number or currency formatting happens here.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
@Suppress("ktlint", "detekt")
internal fun PricePositionPreview() {
  PricePosition(
      modifier =
          Modifier
              .testTag("Preview_PricePosition/PricePosition"),
      label = "Total",
      amount = "12 950 $",
  )
}
