/*
 * Draws the user icon for the client row of the order details, with a tint that depends on whether
 * the order has a client name.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.User
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun ClientIcon(
    order: OrderDetailsDomain,
) {
    // The vector painter is remembered across recompositions, and the null contentDescription
    // marks the icon as decorative for accessibility services.
    Icon(
        painter = rememberVectorPainter(PromIcons.Default.User),
        contentDescription = null,
        modifier = Modifier
            .testTag("OrderDetailsContent/Icon3"),
        tint = if (!order.clientFullName.isNullOrEmpty()) {
            // Only a non-null, non-empty client name gets the darker shade900. Null and an empty
            // string both fall through to shade700.
            PromTheme.colors.black.shade900
        } else {
            PromTheme.colors.black.shade700
        },
    )
}
