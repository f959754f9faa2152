/*
 * Builds the orders list toolbar from the UI state. The search flag sets the left button, which
 * shows as back while searching and is hidden otherwise. The same flag decides whether the search
 * and new-order buttons appear. Every click goes out as an intent through sendEvent, and each
 * handler is remembered per sendEvent.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar

@Composable
internal fun OrdersListContentToolbar(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit,
    focusRequester: FocusRequester
) {
    // For example, with isSearchVisible true the toolbar shows BACK, and its click runs the
    // close-search action.
    val leftButtonType = if (state.isSearchVisible) LeftButtonType.BACK else LeftButtonType.HIDDEN
    PromToolbar(
        modifier = Modifier.testTag("OrdersListContent/PromToolbar"),
        startContent = { OrdersListHeader(state, focusRequester, sendEvent) },
        onLeftButtonClicked = remember(sendEvent) { OrdersListCloseSearchAction(sendEvent) },
        actions = {
            // Action buttons are hidden while the search field is shown
            if (!state.isSearchVisible) {
                // The search button's handler is built by OrdersListSearchClickAction from
                // sendEvent.
                IconButton(
                    onClick = remember(sendEvent) { OrdersListSearchClickAction(sendEvent) },
                    content = ComposableSingletonsOrdersListScreen.lambda2,
                    modifier = Modifier.testTag("btn_search")
                )
                // The new-order button follows the same visibility rule as the search button, and
                // its handler comes from OrdersListAddOrderAction.
                IconButton(
                    onClick = remember(sendEvent) { OrdersListAddOrderAction(sendEvent) },
                    content = ComposableSingletonsOrdersListScreen.lambda3,
                    modifier = Modifier.testTag("btn_new_order")
                )
            }
        },
        leftButtonType = leftButtonType
    )
}
