/*
 * Adds a single item to a lazy list that stands in for an empty orders list. When search is
 * visible it shows a search placeholder. Otherwise it shows an empty-list placeholder whose button
 * sends an add-order intent through the given callback.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.placeholders.EmptyListPlaceholder
import ua.midanor.core.compose.composables.placeholders.EmptySearchPlaceholder

@Suppress("FunctionName")
internal fun LazyListScope.OrdersListContentLazyColumn(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit
) {
    // Everything sits in one item, so the list shows exactly one placeholder row.
    item {
        // The search flag alone picks the placeholder, and no result count is checked here.
        if (state.isSearchVisible) {
            EmptySearchPlaceholder(
                modifier = Modifier
                    .padding(PromTheme.spaces.large)
                    .testTag("OrdersListContent/EmptySearchPlaceholder")
            )
        } else {
            // The click lambda is remembered against sendEvent, so recomposition reuses it until a
            // different callback is passed in.
            EmptyListPlaceholder(
                modifier = Modifier
                    .padding(PromTheme.spaces.large)
                    .testTag("OrdersListContent/EmptyListPlaceholder"),
                onButtonClick = remember(sendEvent) { { sendEvent(OrdersListIntent.AddOrderClicked) } },
                title = stringResource(R.string.orders_list_no_items_title),
                description = stringResource(R.string.orders_list_no_items_description),
                buttonLabel = stringResource(R.string.orders_list_no_items_button)
            )
        }
    }
}
