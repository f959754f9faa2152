/*
 * Draws the trailing icon of the discount row. Its shape comes from the cart discount, and its
 * shade comes from whether the order is editable and has a cart.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
private fun DiscountIcon(
    order: OrderDetailsDomain,
) {
    Icon(
        // A missing cart counts as "no discount", same as a zero discount
        imageVector = if (order.cart?.discount != null && order.cart?.discount != 0.0) {
            // Any non-zero discount shows Right, including a negative one such as -5.0. Null and
            // exactly 0.0 show Plus.
            PromIcons.Default.Right
        } else {
            PromIcons.Default.Plus
        },
        contentDescription = null,
        modifier = Modifier
            .testTag("OrderDetailsContent/Icon12"),
        tint = if (order.isEditable && order.cart != null) {
            // The darker shade700 is used only when the order is editable and has a cart. A
            // read-only order or a missing cart gets the lighter shade400.
            PromTheme.colors.black.shade700
        } else {
            PromTheme.colors.black.shade400
        },
    )
}
