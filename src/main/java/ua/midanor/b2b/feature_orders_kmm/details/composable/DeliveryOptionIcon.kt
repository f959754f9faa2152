/*
 * Draws the trailing icon of the delivery option row: a plus when the order has no delivery option
 * yet, and an arrow once one is set.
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

private class DeliveryOptionIcon(
    private val order: OrderDetailsDomain,
    private val isDeliveryEnabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (order.deliveryOptionId.isNullOrEmpty()) PromIcons.Default.Plus else PromIcons.Default.Right,
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon10"),
            tint = if (!isDeliveryEnabled) {
                PromTheme.colors.black.shade400
            } else {
                PromTheme.colors.black.shade700
            },
        )
    }
}
