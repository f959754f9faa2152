/*
 * Shows the order statuses from a `ChangeStatusBottomDialogFragment.Config` as a themed,
 * scrollable list of radio-button rows. The row whose status equals `config.selectedStatus` is
 * marked selected, and each row gets an icon picked from its status type. Tapping any other row
 * passes that status to `onStatusChange`.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ChangeStatusBottomDialogFragment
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

/**
 * Keeps no selection state of its own, so the highlighted row changes only when the caller
 * supplies a new `config`.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChangeStatusDialogContent(
    modifier: Modifier = Modifier,
    config: ChangeStatusBottomDialogFragment.Config,
    onStatusChange: (status: OrderStatusDomain) -> Unit,
) {
    // Wraps the list in `PromTheme` so the rows below can read theme values such as
    // `PromTheme.spaces.medium`.
    PromTheme {
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            stickyHeader {
            }

            // Emits one row per entry in `config.statuses`, in list order. Statuses are compared
            // with `==`, so tapping the already selected row does not call `onStatusChange`.
            items(config.statuses) { status ->
                PromRadioButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(PromTheme.spaces.medium)
                        .testTag("ChangeStatusDialogContent/PromRadioButtonText"),
                    text = status.title,
                    icon = when (status.type) {
                        // Each of the four listed types gets its own icon. Any other type,
                        // including types added later, falls through to the `Sale` icon.
                        OrderStatusDomain.Type.ACCEPTED -> rememberVectorPainter(PromIcons.Default.ArrowDown)
                        OrderStatusDomain.Type.DONE -> rememberVectorPainter(PromIcons.Default.Check)
                        OrderStatusDomain.Type.CANCELED -> rememberVectorPainter(PromB2bIcons.Medium.Close)
                        OrderStatusDomain.Type.PAID -> rememberVectorPainter(PromB2bIcons.Medium.MoneyMonetki)
                        else -> rememberVectorPainter(PromIcons.Default.Sale)
                    },
                    isSelected = status == config.selectedStatus,
                    onClick = {
                        if (status != config.selectedStatus) onStatusChange(status)
                    },
                )
            }

            item { }
        }
    }
}
