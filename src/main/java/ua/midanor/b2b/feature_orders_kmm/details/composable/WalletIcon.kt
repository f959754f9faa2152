/*
 * Draws a wallet icon for an order, with a tint that shows whether the order is editable and
 * whether it has a payment option.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Wallet
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
private fun WalletIcon(
    order: OrderDetailsDomain,
) {
    Icon(
        painter = rememberVectorPainter(PromIcons.Default.Wallet),
        contentDescription = null,
        modifier = Modifier.testTag(tag = "OrderDetailsContent/Icon7"),
        // Muted when the order can't be edited, darker once a payment option is chosen
        tint = when {
            // The when takes the first match, so a non-editable order stays shade400 even if a
            // payment option is set.
            !order.isEditable -> PromTheme.colors.black.shade400
            // A null or empty name counts as no payment option and falls through to shade700.
            !order.paymentOptionName.isNullOrEmpty() -> PromTheme.colors.black.shade900
            else -> PromTheme.colors.black.shade700
        },
    )
}
