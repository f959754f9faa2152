/*
 * Draws the full-width status history row of the order details screen: start and end icons, a
 * title, a secondary label and no divider. A click sends HistoryClicked through an
 * OrderDetailsHistoryClickHandler that wraps the given callback.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.core.compose.composables.MenuItem

internal class OrderDetailsHistoryMenuItem(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The handler is remembered with sendEvent as the key, so recompositions reuse one
        // instance and a new one is built only when a different callback is passed in.
        MenuItem(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("OrderDetailsContent/MenuItem7"),
            iconStart = { OrderDetailsHistoryIcon() },
            iconEnd = { OrderDetailsHistoryArrowIcon() },
            text = stringResource(R.string.status_history),
            optionalText = stringResource(R.string.order_history_see),
            hasDivider = false,
            onItemClicked = remember(sendEvent) { OrderDetailsHistoryClickHandler(sendEvent = sendEvent) }
        )
    }
}
