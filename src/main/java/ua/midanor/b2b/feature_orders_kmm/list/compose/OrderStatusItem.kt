/*
 * Draws one row of a lazy list of order statuses as a radio button with text and an icon, for the
 * order actions dialog. The row is marked selected when its status equals the dialog config's
 * selected status, and a tap passes that status to the callback.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowDown
import ua.midanor.b2c.core.design.icon.default_.Check
import ua.midanor.b2c.core.design.icon.default_.Sale
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.selectable.PromRadioButtonText
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Close
import ua.midanor.core.compose.icons.promb2bicons.MoneyMonetki

class OrderStatusItem(
    private val items: List<OrderStatusDomain>,
    private val config: OrderActionsBottomDialogFragment.Config,
    private val onStatusClicked: (OrderStatusDomain) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // Selection compares with ==, so it follows OrderStatusDomain's equality. For example, an
        // equal copy of the selected status also shows as selected.
        PromRadioButtonText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PromTheme.spaces.medium)
                .testTag("OrderActionsDialogContent/PromRadioButtonText"),
            text = item.title,
            isSelected = item == config.selectedStatus,
            onClick = { onStatusClicked(item) },
            icon = when (item.type) {
                // The icon depends on the status type. Any type without its own branch, for
                // example one other than ACCEPTED, DONE, CANCELED or PAID, falls through to the
                // Sale icon.
                OrderStatusDomain.Type.ACCEPTED -> rememberVectorPainter(PromIcons.Default.ArrowDown)
                OrderStatusDomain.Type.DONE -> rememberVectorPainter(PromIcons.Default.Check)
                OrderStatusDomain.Type.CANCELED -> rememberVectorPainter(PromB2bIcons.Medium.Close)
                OrderStatusDomain.Type.PAID -> rememberVectorPainter(PromB2bIcons.Medium.MoneyMonetki)
                else -> rememberVectorPainter(PromIcons.Default.Sale)
            }
        )
    }
}
