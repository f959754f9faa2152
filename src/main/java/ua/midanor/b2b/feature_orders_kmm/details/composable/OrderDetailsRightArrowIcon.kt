/*
 * Draws the Right icon in the black shade700 tint; it differs from OrderDetailsHistoryArrowIcon
 * only in its test tag.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
@Suppress("ktlint", "detekt")
internal fun OrderDetailsRightArrowIcon() {
  // A null contentDescription keeps the icon out of accessibility descriptions; tests match on
  // this tag.
  Icon(
      imageVector = PromIcons.Default.Right,
      contentDescription = null,
      modifier = Modifier.testTag("OrderDetailsContent/Icon6"),
      tint = PromTheme.colors.black.shade700,
  )
}
