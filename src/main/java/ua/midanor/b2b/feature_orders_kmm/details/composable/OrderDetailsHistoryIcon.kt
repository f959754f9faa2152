/*
 * Draws the Clock icon tinted with the black shade900 color, marked decorative for accessibility.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Clock
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
@Suppress("ktlint", "detekt")
internal fun OrderDetailsHistoryIcon() {
  // Tests find this icon by its tag string, so changing the string breaks lookups by that tag.
  Icon(
      imageVector = PromIcons.Default.Clock,
      contentDescription = null,
      modifier = Modifier.testTag("OrderDetailsContent/Icon16"),
      tint = PromTheme.colors.black.shade900,
  )
}
