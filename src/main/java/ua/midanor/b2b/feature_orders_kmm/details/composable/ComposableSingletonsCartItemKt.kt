/*
 * Holds two reusable composable lambdas for the cart item. The first draws the "more" icon,
 * rotated 90 degrees and tinted dark grey. The second renders a full CartItem from fixed sample
 * data for a preview. Each lambda is built once, when the object is first loaded, and is then
 * shared.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.More
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.PresenceTypeDomain

object `ComposableSingletons$CartItemKt` {
  // Vertical "more" icon of a cart item.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-761413392, false, @Composable {
      // contentDescription is null, so accessibility services treat the icon as decorative. The
      // rotation comes before the test tag in the modifier chain.
      Icon(
      imageVector = PromIcons.Default.More, contentDescription = null,
      modifier = Modifier
              .rotate(90f)
              .testTag("CartItem/Icon4"),
      tint = PromTheme.colors.black.shade700
    )
  }) as Function2<Composer, Int, Unit>

  // Preview content for a cart item.
  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1663608627, false, @Composable {
      // Arguments are positional, so reordering CartItemDomain's constructor parameters could
      // silently shift sample values between slots of the same type, such as the two Long values
      // or the several Double fields.
      CartItem(
      Modifier.testTag("Preview_CartItem/CartItem"),
      CartItemDomain(
        1234772391L,
        1448843266L,
        "OnePlus 9 Pro 8/256GB",
        32,
        1000.0,
        "1000 грн",
        "1200 грн",
        "1000 грн x 10 шт.",
        0.0,
        0.0,
        "шт.",
        PresenceTypeDomain.ORDER,
        "грн",
        37.0,
        1.0,
        "https://images.shop.example/4031203628_w200_h200_oneplus-9-pro.jpg",
        "1234",
        false,
      ),
      true,
      {},
      true
    )
  }) as Function2<Composer, Int, Unit>
}
