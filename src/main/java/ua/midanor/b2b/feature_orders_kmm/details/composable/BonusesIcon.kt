/*
 * Draws the bonuses icon on the order details screen and picks its tint from the order's state,
 * with no other behaviour.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Bonuses
import ua.midanor.b2c.core.design.theme.PromTheme

private class BonusesIcon(
    private val order: OrderDetailsDomain,
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = PromIcons.Default.Bonuses,
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon11"),
            tint = if (order.isEditable && order.cart != null) {
                // The `!!` holds because the outer check already saw a non-null cart; a discount
                // of zero or below gets the middle shade, and a non-editable order or a missing
                // cart gets the lightest one.
                if (order.cart!!.discount > 0) {
                    PromTheme.colors.black.shade900
                } else {
                    PromTheme.colors.black.shade700
                }
            } else {
                PromTheme.colors.black.shade400
            },
        )
    }
}
