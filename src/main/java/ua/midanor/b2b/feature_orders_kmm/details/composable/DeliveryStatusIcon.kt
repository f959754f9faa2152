/*
 * Draws the delivery status icon, whose tint reflects both whether delivery is enabled and whether
 * the order already has a delivery option id.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Delivery
import ua.midanor.b2c.core.design.theme.PromTheme

private class DeliveryStatusIcon(
    private val isDeliveryEnabled: Boolean,
    private val order: OrderDetailsDomain,
) {

    @Composable
    operator fun invoke() {
        // The vector is passed through rememberVectorPainter, so the painter is remembered across
        // recompositions rather than passed as an imageVector.
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Delivery),
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon9"),
            tint = if (!isDeliveryEnabled) {
                PromTheme.colors.black.shade400
            } else if (!order.deliveryOptionId.isNullOrEmpty()) {
                PromTheme.colors.black.shade900
            } else {
                PromTheme.colors.black.shade700
            },
        )
    }
}
