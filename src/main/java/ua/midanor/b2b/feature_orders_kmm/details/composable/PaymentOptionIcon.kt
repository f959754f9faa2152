/*
 * Draws the trailing icon of the payment option row, choosing the glyph from the payment option
 * name and the tint from whether the order is editable.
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

private class PaymentOptionIcon(
    private val order: OrderDetailsDomain,
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (order.paymentOptionName.isNullOrEmpty()) PromIcons.Default.Plus else PromIcons.Default.Right,
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon8"),
            tint = if (order.isEditable) {
                PromTheme.colors.black.shade700
            } else {
                PromTheme.colors.black.shade400
            },
        )
    }
}
