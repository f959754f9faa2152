/*
 * Draws the trailing icon of the client row: Right when the order has a client name, otherwise
 * Plus, always tinted shade700.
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
internal fun ClientStatusIcon(
    order: OrderDetailsDomain,
) {
    Icon(
        imageVector = if (!order.clientFullName.isNullOrEmpty()) {
            // Null and empty names are treated alike and both show Plus. A name made only of
            // spaces is not empty, so it still shows Right.
            PromIcons.Default.Right
        } else {
            PromIcons.Default.Plus
        },
        contentDescription = null,
        modifier = Modifier
            .testTag("OrderDetailsContent/Icon4"),
        tint = PromTheme.colors.black.shade700,
    )
}
