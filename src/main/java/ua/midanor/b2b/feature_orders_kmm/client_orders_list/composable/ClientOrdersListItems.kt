/*
 * Row composables for a client's orders list: date headers, order rows, a loading shimmer for
 * each, and a full-screen placeholder. OrderItemContent takes the whole list and its own index,
 * because a row's corner shape depends on its neighbours. It turns a tap into an OnOrderClick
 * intent.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.compose.DateHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.compose.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerDateHeader
import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerOrderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Date header above one day's orders.
 */
@Composable
internal fun OrderHeaderContent(block: OrderHeaderItem) {
    DateHeaderItem(
        modifier = Modifier.testTag("ClientOrdersListContent/DateHeaderItem"),
        date = block.date
    )
}

/**
 * One order row. Orders of one day form a card: only the first and last rows get rounded corners.
 * A tap opens the order.
 */
@Composable
internal fun OrderItemContent(
    ordersBlock: List<OrdersListModel>,
    index: Int,
    orderBlock: OrderItem,
    sendEvent: (ClientOrdersListIntent) -> Unit,
) {
    // At index 0, getOrNull returns null, so the row counts as first. For example, in [header,
    // order, order, header], index 1 is first and index 2 is last. The click lambda is remembered
    // per sendEvent, so the row keeps the same instance across recompositions. A long press does
    // nothing.
    OrderItem(
        modifier = Modifier.testTag("ClientOrdersListContent/OrderItem"),
        order = orderBlock,
        isFirst = ordersBlock.getOrNull(index - 1) !is OrderItem,
        isLast = ordersBlock.getOrNull(index + 1) !is OrderItem,
        onOrderClicked = remember(sendEvent) { { order -> sendEvent(ClientOrdersListIntent.OnOrderClick(order.id)) } },
        onOrderLongClicked = {},
    )
}

@Composable
internal fun LoadingOrderHeaderShimmer() {
    ShimmerDateHeader()
}

@Composable
internal fun LoadingOrderItemShimmer() {
    ShimmerOrderItem()
}

/**
 * Full-screen placeholder while the first page loads: a header and six rows.
 */
@Composable
internal fun OrdersListShimmerPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = PromTheme.spaces.medium)
    ) {
        ShimmerDateHeader()
        // Rows 0 and 5 are the ends of the shimmer card, matching the first/last corner rule of
        // real rows.
        repeat(6) { index -> ShimmerOrderItem(isFirst = index == 0, isLast = index == 5) }
    }
}
