/*
 * Renders a client's orders as one scrolling list with pull-to-refresh, where group headers stick
 * to the top and order rows scroll beneath them. It sends user actions out only through sendEvent
 * as intents: RefreshByPull when the user pulls down, LoadMore when the end is reached, and
 * whatever each row emits. The caller owns the data, the pagination state and the refresh flag,
 * and this code keeps only the scroll state and the pull gesture state.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderHeaderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrderItem
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.OrdersListModel
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.isScrolledToEnd

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun ClientOrdersListContent(
    modifier: Modifier = Modifier,
    ordersBlock: List<OrdersListModel>,
    pagination: Pagination,
    showSwipeToRefreshLoader: Boolean = false,
    sendEvent: (event: ClientOrdersListIntent) -> Unit = {},
) {
    val state = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the end-reached boolean flips, not on every
    // scroll frame.
    val isScrollToEnd by remember { derivedStateOf { state.isScrolledToEnd() } }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = showSwipeToRefreshLoader,
        onRefresh = { sendEvent(ClientOrdersListIntent.RefreshByPull) },
    )

    // Request the next page once the list is scrolled to its end
    LaunchedEffect(isScrollToEnd) {
        // The effect restarts only when the flag changes, so one arrival at the end sends LoadMore
        // once; a change back to false sends nothing.
        if (isScrollToEnd) sendEvent(ClientOrdersListIntent.LoadMore)
    }
    // The pull gesture is attached to this Box, while the caller's modifier goes to the
    // LazyColumn.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(PromTheme.colors.black.shade100)
                .padding(horizontal = PromTheme.spaces.medium),
            state = state,
        ) {
            // Entries that are neither headers nor orders are skipped, but indices still count
            // them, so an index always points into the full ordersBlock.
            ordersBlock.forEachIndexed { index, block ->
                if (block is OrderHeaderItem) {
                    // The header object itself is the key, and LazyColumn throws on duplicate
                    // keys, so equal headers or repeated order ids in ordersBlock would crash the
                    // list.
                    stickyHeader(key = block) {
                        OrderHeaderContent(block)
                    }
                }
                if (block is OrderItem) {
                    item(key = block.id) {
                        OrderItemContent(
                            ordersBlock = ordersBlock,
                            index = index,
                            orderBlock = block,
                            sendEvent = sendEvent,
                        )
                    }
                }
            }

            // While the next page loads, one header placeholder and three row placeholders sit
            // after the real entries.
            if (pagination.state == Pagination.State.LOADING) {
                item { LoadingOrderHeaderShimmer() }
                items(count = 3) { LoadingOrderItemShimmer() }
            }
        }

        // It is declared after the list in the Box, so it draws on top of the list, centred at the
        // top.
        PullRefreshIndicator(
            refreshing = showSwipeToRefreshLoader,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .testTag("ClientOrdersListContent/PullRefreshIndicator"),
        )
    }
}
