/*
 * Builds the orders list body as a LazyListScope lambda and maps each element of state.data to one
 * lazy item according to its type. Order rows report taps and long presses as OrdersListIntent
 * events, and each banner type gets its own handler. A trailing item from
 * ComposableSingletonsOrdersListScreen is added every time.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.list.OrderCorneredTooltip
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.core.compose.TooltipItem

/**
 * Rows of the orders list: date headers, orders grouped under them, and banners. Orders between
 * two headers form one card: only the first and last get rounded corners. The first order reports
 * its bounds for the tooltip. While the next page loads, one placeholder row follows.
 */
internal fun ordersListItems(
    state: OrdersListUIState,
    sendEvent: (OrdersListIntent) -> Unit,
    tooltip: MutableState<OrderCorneredTooltip?>,
): LazyListScope.() -> Unit = {
    val firstOrderIndex = state.data.indexOfFirst { it is OrderItem }
    state.data.forEachIndexed { index, block ->
        when (block) {
            is OrderHeaderItem -> item(key = "header_${block.date}_$index") {
                // The header key above includes the index, so two headers with the same date still
                // get distinct keys. Order items are keyed by id, and lazy list keys must not
                // repeat.
                DateHeaderItem(
                    modifier = Modifier.testTag("OrdersListContent/DateHeaderItem"),
                    date = block.date
                )
            }

            is OrderItem -> item(key = block.id) {
                // isLast is computed once and shared by the row and the tooltip. The tooltip's
                // bottom corners are curved exactly when the first order is alone or last in its
                // card.
                val isLast = state.data.getOrNull(index + 1) !is OrderItem
                // The long-press lambda is remembered per sendEvent and index, because the dialog
                // intent carries the row's position.
                OrderItem(
                    modifier = if (index == firstOrderIndex) {
                        // Runs whenever the row's global position changes, so the tooltip follows
                        // the row while it scrolls. With no orders, firstOrderIndex is -1 and no
                        // row reports.
                        Modifier.onGloballyPositioned { coordinates ->
                            val bounds = coordinates.boundsInRoot()
                            tooltip.value = OrderCorneredTooltip(
                                item = TooltipItem(bounds.left, bounds.top, bounds.right, bounds.bottom),
                                isBottomCornersCurved = isLast
                            )
                        }
                    } else Modifier,
                    order = block,
                    isFirst = state.data.getOrNull(index - 1) !is OrderItem,
                    isLast = isLast,
                    onOrderClicked = remember(sendEvent) { { order -> sendEvent(OrdersListIntent.OrderItemClicked(order)) } },
                    onOrderLongClicked = remember(sendEvent, index) {
                        { order -> sendEvent(OrdersListIntent.ShowOrderActionsDialog(order, index)) }
                    }
                )
            }

            is BannerItem.ProSaleItem -> item {
                ProSaleItem(
                    modifier = Modifier.testTag("OrdersListContent/ProSaleItem"),
                    item = block,
                    onItemClicked = remember(sendEvent) { OrdersListPackagesOpen(sendEvent) }
                )
            }

            is BannerItem.CreditItem -> item {
                with(OrdersListCreditDaysLeftContent(block, sendEvent)) { invoke() }
            }
        }
    }
    if (state.isOrdersLoading && state.data.isNotEmpty()) {
        // Shown only while a further page loads below rows already on screen. A first-page load
        // with empty data adds no row here.
        item { ShimmerOrderItem(false) }
    }
    item(content = ComposableSingletonsOrdersListScreen.lambda4)
}
